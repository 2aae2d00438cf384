/*
 * The voice plugin's lifecycle hooks. No voice engine is here to hand them to, so they do nothing.
 */
package com.zenvovo.platform.android.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class ZenvovoSDKVoice {
	/**
	 * Created lazily on the first getInstance call and kept after that; the object holds no other
	 * state.
	 */
	private static ZenvovoSDKVoice instance;

	public static ZenvovoSDKVoice getInstance() {
		// Checked again inside the lock, so two threads racing on first use still end up with one
		// instance.
		if (instance == null) {
			synchronized (ZenvovoSDKVoice.class) {
				if (instance == null) {
					instance = new ZenvovoSDKVoice();
				}
			}
		}
		return instance;
	}

	/**
	 * Every hook below has an empty body and ignores its arguments, so they can be called in any
	 * order, or with null arguments, and nothing happens.
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onPause(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}
}
