// Stand-in for Unity's UnityPlayer, which the engine supplies inside the game. It only writes each
// message to the log as "object.method(message)", where the game would hand it to the scene.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("UnityPlayer", object + "." + method + "(" + message + ")");
	}
}
