// Stand-in for the Xiaomi game SDK's billing listener; the game supplies the real SDK.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

	void finishPayProcess(int code);
}
