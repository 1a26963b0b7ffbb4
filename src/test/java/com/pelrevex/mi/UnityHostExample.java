/*
 * Runs one full session through GameExtension against the SDK and UnityPlayer stubs: launch, init,
 * login, two input checks, pay and logout. It has no assertions, so it fails only if a call
 * throws.
 */
package com.pelrevex.mi;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Does Unity's part: the calls that a game's scripts make, in the game's order, printing what each
// returns beside what GameDirector received (the UnityPlayer stand-in's lines).
// Run it with: mvn -q test -Dtest=UnityHostExample
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		// Robolectric echoes each Log call to standard output as it happens, so stub lines appear
		// between the printed results.
		ShadowLog.stream = System.out;
		Activity unityActivity = Robolectric.buildActivity(Activity.class).setup().get();

		GameExtension.launchGame(unityActivity);
		GameExtension.init("2882303761517", "5371751714517");
		GameExtension.login();
		System.out.println("isLogin: " + new GameExtension().isLogin());
		System.out.println("checkInput(\"\", \"6\"): " + GameExtension.checkInput("", "6"));
		System.out.println("checkInput(\"Gold\", \"6\"): " + GameExtension.checkInput("Gold", "6"));
		// The stub answers unpaid, so no payCallback line follows the order line.
		GameExtension.pay("Gold", 6, "role1", "server1", "order-note");
		GameExtension.logout();
		System.out.println("isLogin: " + new GameExtension().isLogin());
	}
}
