/*
 * Receives the SDK's login, payment and exit results and forwards them to the Unity object
 * GameDirector through UnitySendMessage, as loginCallback, payCallback or exitCallback. Login
 * success and exit also write the shared static GameExtension.uid, which isLogin reads.
 */
package com.pelrevex.mi;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class GameCallback implements OnLoginProcessListener, OnPayProcessListener , OnExitListner{
	
	protected GameCallback() {
	}

	@Override
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		
		// Codes other than the three cases below send nothing, so Unity gets no login callback for
		// them.
		switch (code) {
		case -12:// Login cancelled
			UnityPlayer.UnitySendMessage("GameDirector", "loginCallback", "chancel");
			break;
		case -102:// Login failed
			UnityPlayer.UnitySendMessage("GameDirector", "loginCallback", "failed");
			break;

		case 0:// Login success
			GameExtension.uid = accountInfo.getUid();
			String sessionId = accountInfo.getSessionId();
			Log.d("callback","loginCallback" + GameExtension.uid + "|" + sessionId);
			// Unity gets uid and session id joined by a pipe; uid 42 with session abc gives
			// "42|abc".
			UnityPlayer.UnitySendMessage("GameDirector", "loginCallback", GameExtension.uid + "|" + sessionId);
			break;
		}

	}

	@Override
	public void finishPayProcess(int code) {

		// Only code 0 is forwarded, so the payload Unity receives is always "0".
		switch (code) {
		case 0:// Pay Success
			UnityPlayer.UnitySendMessage("GameDirector", "payCallback", Integer.toString(code));
			break;
		}
	}

	@Override
	public void onExit(int resultCode) {
		Log.e("errorCode===", resultCode+"");
		// Only this code resets uid, which makes isLogin report false afterwards.
		if (resultCode == 10001) {
			GameExtension.uid = 0;
			UnityPlayer.UnitySendMessage("GameDirector", "exitCallback", "success");
		} 
	 }
}
