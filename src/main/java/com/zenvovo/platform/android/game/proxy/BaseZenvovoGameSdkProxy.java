/*
 * Holds the session and pay callbacks of the last Init and turns the channel's results into calls
 * on the game's callbacks. A login builds the ZenvovoSession from what the channel gave.
 */
package com.zenvovo.platform.android.game.proxy;

import android.content.Context;

import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;
import com.zenvovo.platform.android.game.proxy.session.ZenvovoSession;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseZenvovoGameSdkProxy {
	private static BaseZenvovoGameSdkProxy instance;

	/**
	 * Both stay null until SetCallBacks, and each Init replaces them.
	 */
	private IZenvovoSessionCallBack mSessionCallBack;
	private IZenvovoPayCallBack mPayCallBack;

	public static BaseZenvovoGameSdkProxy getInstance() {
		if (instance == null) {
			synchronized (BaseZenvovoGameSdkProxy.class) {
				if (instance == null) {
					instance = new BaseZenvovoGameSdkProxy();
				}
			}
		}
		return instance;
	}

	/**
	 * Called from ZenvovoGameSdkProxy.Init; Pay reads the pay callback back through
	 * GetZenvovoPayCallBack.
	 */
	public void SetCallBacks(IZenvovoSessionCallBack sessionCallBack, IZenvovoPayCallBack payCallBack) {
		mSessionCallBack = sessionCallBack;
		mPayCallBack = payCallBack;
	}

	public IZenvovoSessionCallBack GetSessionCallBack() {
		return mSessionCallBack;
	}

	public IZenvovoPayCallBack GetZenvovoPayCallBack() {
		return mPayCallBack;
	}

	/**
	 * The Base methods report to the callback they are given, not to the ones stored by
	 * SetCallBacks; the caller picks which.
	 */
	public void BaseInitSuccess(Context ctx, IZenvovoInitCallBack callBack) {
		callBack.onInitSuccess();
	}

	public void BaseInitFailure(Context ctx, String msg, IZenvovoInitCallBack callBack) {
		callBack.onInitFailure(msg);
	}

	public void BaseLoginSuccess(Context ctx, String userId, String channelUserId, String token,
			IZenvovoSessionCallBack callBack) {
		// Plain login: the same path with switchAccount false.
		BaseLoginSuccess(ctx, userId, channelUserId, token, callBack, false);
	}

	/**
	 * With switchAccount true the new session goes to onSwitchAccount instead of onLoginSuccess.
	 */
	public void BaseLoginSuccess(Context ctx, String userId, String channelUserId, String token,
			IZenvovoSessionCallBack callBack, boolean switchAccount) {
		// org.json leaves out a null value, so a null token gives
		// {"userId":"u1","channelUserId":"c1"}.
		JSONObject json = new JSONObject();
		try {
			json.put("userId", userId);
			json.put("channelUserId", channelUserId);
			json.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The session carries the three values and their JSON text as its fourth argument.
		ZenvovoSession session = new ZenvovoSession(userId, channelUserId, token, json.toString());
		// Only one of onSwitchAccount and onLoginSuccess fires for a login.
		if (switchAccount) {
			callBack.onSwitchAccount(session);
		} else {
			callBack.onLoginSuccess(session);
		}
	}

	/**
	 * The channel's message goes to onLoginFailed unchanged.
	 */
	public void BaseLoginFailure(Context ctx, String msg, IZenvovoSessionCallBack callBack) {
		callBack.onLoginFailed(msg);
	}

	/**
	 * Logout carries no data; the callback is told only that it happened.
	 */
	public void BaseLogoutSuccess(IZenvovoSessionCallBack callBack) {
		callBack.onLogout();
	}

	/**
	 * The channel's message goes to onFail unchanged.
	 */
	public void BasePayFailure(Context ctx, String msg, IZenvovoPayCallBack callBack) {
		callBack.onFail(msg);
	}
}
