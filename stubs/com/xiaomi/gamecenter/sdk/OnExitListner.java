// Stand-in for the Xiaomi game SDK's exit listener (the SDK's own spelling); the game supplies the real SDK.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

	void onExit(int resultCode);
}
