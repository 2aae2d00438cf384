/*
 * Pay contract: the pay params in use, and pay with or without a callback; the deprecated form
 * takes a Context and gives no result.
 */
package com.zenvovo.platform.android.game.proxy.pay;

import android.app.Activity;
import android.content.Context;

public interface IZenvovoChargerManager {
	ZenvovoPayParams GetPayParams();

	@Deprecated
	void pay(Context activity, ZenvovoPayParams payParams);

	void pay(Activity ctx, ZenvovoPayParams payParams, IZenvovoPayCallBack iZenvovoPayCallBack);
}
