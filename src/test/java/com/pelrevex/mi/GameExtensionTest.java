/*
 * Tests the Unity-to-Xiaomi bridge GameExtension under Robolectric by reading Android log lines:
 * the SDK stub logs what it was handed under "MiCommplatform", and the UnityPlayer stub logs each
 * message to the game as "object.method(message)". Each test starts from a launched activity and
 * an init call. GameExtension.uid is static state shared by every test, so tests that check it set
 * it directly first. Callbacks are invoked on a fresh GameCallback to reach codes the SDK stub
 * never returns.
 */
package com.pelrevex.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameExtensionTest {

	@Before
	public void startGame() {
		GameExtension.launchGame(Robolectric.buildActivity(Activity.class).setup().get());
		GameExtension.init("test-app-id", "test-app-key");
		// Clearing after init drops init's own SDK line, so each test sees only lines from its own
		// calls; the init test relies on this when it expects exactly one "Init" line.
		ShadowLog.clear();
	}

	// What GameDirector was sent, as the UnityPlayer stand-in logs it.
	private static List<String> sent() {
		return logs("UnityPlayer");
	}

	/**
	 * Returns the message text only, in the order logged; an empty list when nothing was logged
	 * under the tag.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void initHandsTheSdkTheGamesIdAndKeyAndStartsLoggedOut() {
		// A non-zero uid going in shows that init resets it to 0, rather than uid merely starting
		// at 0.
		GameExtension.uid = 42;
		GameExtension.init("2882303761517", "5371751714517");
		assertEquals(Arrays.asList("Init: appId=2882303761517, appKey=5371751714517"), logs("MiCommplatform"));
		assertEquals(0, GameExtension.uid);
	}

	@Test
	public void loginSendsUidAndSessionAndKeepsUid() {
		GameExtension.login();
		List<String> sent = sent();
		assertEquals(1, sent.size());
		assertTrue(GameExtension.uid > 0);
		// The pattern requires "uid|session" with the very uid the extension kept. The stub's uid
		// is from 1 to Integer.MAX_VALUE, so uid > 0 holds. The first argument prints the actual
		// line on failure.
		assertTrue(sent.get(0), sent.get(0).matches("GameDirector\\.loginCallback\\(" + GameExtension.uid + "\\|.+\\)"));
		assertTrue(new GameExtension().isLogin());
	}

	@Test
	public void payHandsTheOrderToTheSdkAndOnlyPaidReachesTheGame() {
		GameExtension.pay("Gold", 6, "role7", "server3", "note9");
		String order = logs("MiCommplatform").get(0);
		// cpOrderId must be 36 hex digits and dashes, the shape of UUID.toString(). The amount 6
		// and the note pass through unchanged.
		assertTrue(order, order.matches("miUniPay: cpOrderId=[0-9a-f-]{36}, amount=6, cpUserInfo=note9, extraInfo=.*"));
		// Role and server are checked by contains, not position, so their order inside extraInfo
		// does not matter.
		assertTrue(order, order.contains("roleId=role7") && order.contains("serverName=server3"));
		// The stub answers every order unpaid at once, and nothing reaches the game for that
		// answer.
		assertEquals(Arrays.asList(), sent());

		// Calling the callback with 0 reaches the paid path, which the stub never produces.
		new GameCallback().finishPayProcess(0);
		assertEquals(Arrays.asList("GameDirector.payCallback(0)"), sent());
	}

	@Test
	public void logoutAfterLoginSignsOut() {
		GameExtension.login();
		GameExtension.logout();
		List<String> sent = sent();
		// Only the last message is checked, because login sent its own message first.
		assertEquals("GameDirector.exitCallback(success)", sent.get(sent.size() - 1));
		assertEquals(0, GameExtension.uid);
		assertFalse(new GameExtension().isLogin());
	}

	@Test
	public void checkInputTakesANamedPositiveDecimalPrice() {
		// " 5 " passing shows surrounding spaces are accepted. Zero, a bare leading or trailing
		// dot, a sign and letters are all rejected.
		for (String price : new String[] { "5", "10", "0.5", " 5 " }) {
			assertTrue(price, GameExtension.checkInput("Gold", price));
		}
		for (String price : new String[] { "", " ", "0", "0.0", "5.", ".5", "-5", "5a" }) {
			assertFalse(price, GameExtension.checkInput("Gold", price));
		}
		// A null or blank name fails even with a valid price.
		assertFalse(GameExtension.checkInput(null, "5"));
		assertFalse(GameExtension.checkInput(" ", "5"));
	}

	@Test
	public void otherAnswersSendOnlyWhatTheGameExpects() {
		GameCallback callback = new GameCallback();
		callback.finishLoginProcess(-12, null);
		callback.finishLoginProcess(-102, null);
		callback.finishLoginProcess(-1, null);
		callback.finishPayProcess(-18004);
		// Setting uid to 9 lets the last assertion show that exit code 10002 leaves the player
		// signed in, unlike the logout path, which sets uid to 0.
		GameExtension.uid = 9;
		callback.onExit(10002);
		// Only -12 ("chancel") and -102 ("failed") reach the game. Login -1, pay -18004 and exit
		// 10002 send nothing.
		assertEquals(Arrays.asList("GameDirector.loginCallback(chancel)", "GameDirector.loginCallback(failed)"), sent());
		assertEquals(9, GameExtension.uid);
	}
}
