/*
 * Analytics events of the game. No analytics service can be reached from here, so each event is
 * written to the log with its platform and parameters, tag ZenvovoSDKAnalytics.
 */
package com.zenvovo.platform.android.plugin;

import android.util.Log;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;

public class ZenvovoSDKAnalytics {
	private static final String TAG = "ZenvovoSDKAnalytics";
	private static ZenvovoSDKAnalytics instance;

	public static ZenvovoSDKAnalytics getInstance() {
		if (instance == null) {
			synchronized (ZenvovoSDKAnalytics.class) {
				if (instance == null) {
					instance = new ZenvovoSDKAnalytics();
				}
			}
		}
		return instance;
	}

	public void logEvent(String platform, String event, ParamsContainer params) {
		Log.i(TAG, platform + " " + event + " " + params);
	}
}
