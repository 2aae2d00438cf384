/*
 * Stand-in for the channel SDK's application hooks (the SDK is not here): each writes what it got
 * to the log.
 */
package com.ssy185.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ssy185.sdk.log.Log;

public class SDKManager {
	private static final String TAG = "SuperSYSDK";
	private static final SDKManager instance = new SDKManager();

	public static SDKManager getInstance() {
		return instance;
	}

	public void onAppCreate(Application application) {
		Log.i(TAG, "onAppCreate " + application.getPackageName());
	}

	public void onAppConfigurationChanged(Application application, Configuration newConfig) {
		Log.i(TAG, "onAppConfigurationChanged " + newConfig);
	}

	public void onAppAttachBaseContext(Application application, Context base) {
		Log.i(TAG, "onAppAttachBaseContext");
	}

	public void onTerminate() {
		Log.i(TAG, "onTerminate");
	}
}
