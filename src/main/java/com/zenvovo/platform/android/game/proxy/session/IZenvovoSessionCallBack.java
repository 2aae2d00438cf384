/*
 * Session events: login cancelled, failed or succeeded, logout, and account switch with the new
 * session.
 */
package com.zenvovo.platform.android.game.proxy.session;

public interface IZenvovoSessionCallBack {
	void onLoginCancel();

	void onLoginFailed(String paramString);

	void onLoginSuccess(ZenvovoSession session);

	void onLogout();

	void onSwitchAccount(ZenvovoSession session);
}
