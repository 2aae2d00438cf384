/*
 * Notice-list answer: the data text on success, or a code on failure.
 */
package com.zenvovo.platform.android.game.proxy.init;

public interface IPlatformNoticeListCallBack {
	void onSuccess(String data);

	void onFailure(String code);
}
