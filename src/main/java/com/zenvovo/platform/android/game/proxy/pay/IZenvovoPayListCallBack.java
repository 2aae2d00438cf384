/*
 * Pay-list answer: the JSON text on success, or a message on failure.
 */
package com.zenvovo.platform.android.game.proxy.pay;

public interface IZenvovoPayListCallBack {
	void onSuccess(String json);

	void onFail(String message);
}
