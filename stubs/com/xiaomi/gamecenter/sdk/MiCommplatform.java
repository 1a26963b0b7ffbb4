// Stand-in for the Xiaomi game SDK, a sign-in and billing service that the game supplies on the phone.
// It signs in one local player, answers every order unpaid and confirms every exit, each at once
// through the listener on the calling thread, and logs what it was handed.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Random;
import java.util.UUID;

public class MiCommplatform {

	private static final String TAG = "MiCommplatform";
	// No billing here: every order is answered with this code, never 0 (paid).
	private static final int UNPAID = -1;
	private static final int EXIT_CONFIRMED = 10001;

	private static MiCommplatform instance;

	private final MiAppInfo appInfo;
	// The one local player, chosen when the SDK starts.
	private final long uid = 1 + new Random().nextInt(Integer.MAX_VALUE);

	private MiCommplatform(MiAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public static void Init(Activity activity, MiAppInfo appInfo) {
		instance = new MiCommplatform(appInfo);
		Log.i(TAG, "Init: " + appInfo);
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		Log.i(TAG, "miLogin: " + appInfo + ", uid=" + uid);
		listener.finishLoginProcess(0, new MiAccountInfo(uid, UUID.randomUUID().toString()));
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		Log.i(TAG, "miUniPay: " + buyInfo);
		listener.finishPayProcess(UNPAID);
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		Log.i(TAG, "miAppExit");
		listener.onExit(EXIT_CONFIRMED);
	}
}
