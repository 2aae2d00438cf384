/*
 * Stand-in for the channel SDK's listener (the SDK is not here). Codes: init 1 success, 2 failure;
 * login 4 success, 5 failure; pay 10 success, 11 failure, 33 cancel, 34 unknown.
 */
package com.ssy185.sdk;

public interface SuperSYInitListener {
	void onInitResult(int status, String msg);

	void onLoginResult(int status, String uid, String token);

	void onLogout();

	void onPayResult(int status, String msg);

	void onSwitchAccount(String uid, String token);
}
