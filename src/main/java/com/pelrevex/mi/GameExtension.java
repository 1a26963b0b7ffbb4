/*
 * Static entry points that Unity calls to drive the game-center SDK. launchGame stores the host
 * Activity, and init registers the app id and key. login, pay and logout each hand the SDK a new
 * GameCallback that reports back to Unity. launchGame must run first, because every SDK call
 * passes the stored Activity.
 */
package com.pelrevex.mi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class GameExtension {

	public static long uid = 0;
	private static Activity unityActivity;

	/**
	 * Accepts only positive decimals: "5", "0.5" and "1.0" match, while "0", "0.0", "-1" and "1."
	 * do not.
	 */
	private static final String NUM_REGEX = "^(([0-9]+\\.[0-9]*[1-9][0-9]*)|([0-9]*[1-9][0-9]*\\.[0-9]+)|([0-9]*[1-9][0-9]*))$";

	public static void launchGame(Context ctx) {
		// The cast throws ClassCastException if the context is not an Activity.
		unityActivity = (Activity) ctx;
	}

	public static void init(String appId, String appKey){
		
		Log.d("init android", "init");
		
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(appId);// 购买平台分配的AppID，由游戏传入
		appInfo.setAppKey(appKey);// 购买平台分配的AppKey，由游戏传入
		MiCommplatform.Init(unityActivity, appInfo);
		uid = 0;
	}

	public static void login() {
		Log.d("login android", "login");
		MiCommplatform.getInstance().miLogin(unityActivity, new GameCallback());
	}


	public static void pay(String goodsName, int goodsPrice, String roleid, String serverid, String expansion) {

		Log.d("pay android","goodsName" + goodsName);
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // A random UUID gives each pay call its own order id.
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());// 填入游戏的订单号
        miBuyInfo.setCpUserInfo(expansion);// 填入游戏的透传信息
        miBuyInfo.setAmount(goodsPrice);// 设置支付金额
		/**
		 * 游戏的余额，vip等级，当前等级，党派，名字，角色ID，区服名称 这些内容需要做修改
		 */
		Bundle mBundle = new Bundle();
		mBundle.putString("balance", "1000");// 游戏的余额
		mBundle.putString("vip", "vip0");// VIP等级
		mBundle.putString("lv", "20");// 当前等级
		mBundle.putString("partyName", "猎人");// 党派
		mBundle.putString("roleName", "meteor");// 玩家游戏的角色名字
		mBundle.putString("roleId", roleid);// 游戏角色ID
		mBundle.putString("serverName", serverid);// 游戏所在的区服的名称
        miBuyInfo.setExtraInfo(mBundle); // 设置支付接口的扩展信息
        MiCommplatform.getInstance().miUniPay(unityActivity,miBuyInfo, new GameCallback());
	}

	public boolean isLogin() {
		// The 0 set by init and by a successful exit counts as logged out, as does any negative
		// uid.
		if (uid <= 0)
			return false;
		return true;
	}

	public static void logout() {
		MiCommplatform.getInstance().miAppExit(unityActivity, new GameCallback());
	}

	public static boolean checkInput(String etGoodsName, String etGoodsPrice) {
		if (etGoodsName == null || TextUtils.equals("", etGoodsName.trim())
				|| TextUtils.equals("", etGoodsPrice.trim()))
			return false;
		// The price is trimmed before matching, so " 12 " passes but "0" fails.
		if (!etGoodsPrice.trim().matches(NUM_REGEX))
			return false;
		return true;
	}

}
