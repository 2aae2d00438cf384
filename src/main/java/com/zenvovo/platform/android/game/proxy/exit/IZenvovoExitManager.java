/*
 * Exit contract: GetExitUI returns an int, and exit reports through the callback.
 */
package com.zenvovo.platform.android.game.proxy.exit;

import android.app.Activity;

public interface IZenvovoExitManager {
	int GetExitUI(Activity activity);

	void exit(Activity activity, IZenvovoExitCallBack callBack);
}
