/*
 * Init outcome: success, or failure with a result string.
 */
package com.zenvovo.platform.android.game.proxy.init;

public interface IZenvovoInitCallBack {
	void onInitSuccess();

	void onInitFailure(String result);
}
