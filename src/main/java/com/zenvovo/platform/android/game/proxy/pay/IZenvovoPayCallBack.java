/*
 * Pay outcome: success with the game order, SDK order and extras, or failure, cancel, or the pay
 * page closing.
 */
package com.zenvovo.platform.android.game.proxy.pay;

public interface IZenvovoPayCallBack {
	void onSuccess(String cpOrder, String sdkOrder, String extrasParams);

	void onFail(String paramString);

	void onCancel(String paramString);

	void onClosePayPage(String paramString1, String paramString2, String paramString3);
}
