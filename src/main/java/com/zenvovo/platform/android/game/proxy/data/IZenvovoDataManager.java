/*
 * Contract for reporting one kind of role data, with its parameters, for an activity.
 */
package com.zenvovo.platform.android.game.proxy.data;

import android.app.Activity;

public interface IZenvovoDataManager {
	void setDatas(Activity ctx, ZenvovoDataTypes dataType, ParamsContainer container);
}
