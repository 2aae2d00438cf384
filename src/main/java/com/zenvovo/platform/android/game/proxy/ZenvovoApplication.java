/*
 * Forwards the application's create, configuration-change, base-context attach and terminate
 * events to the SDKManager singleton; for the first three, the superclass runs first.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ssy185.sdk.SDKManager;

public class ZenvovoApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		SDKManager.getInstance().onAppCreate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SDKManager.getInstance().onAppConfigurationChanged(this, newConfig);
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// SDKManager receives both this application and the base context once super has attached
		// it.
		SDKManager.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void onTerminate() {
		SDKManager.getInstance().onTerminate();
	}
}
