/*
 * Stand-in for the channel SDK, a sign-in and billing service that is not here. init answers
 * through the main looper, as the SDK would once ready: onInitResult(1). login signs in a new guest
 * account: onLoginResult(4), or onSwitchAccount while an account is signed in, or
 * onLoginResult(5) before init has answered. logout signs out. pay always answers unpaid:
 * onPayResult(11). exitSDK answers onGameExit. The rest writes what it got to the log, tag
 * SuperSYSDK. onDestroy ends the session, so the next activity inits again.
 */
package com.ssy185.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.ssy185.sdk.log.Log;

import java.util.Arrays;
import java.util.UUID;

public class SuperSYSDK {
	private static final String TAG = "SuperSYSDK";
	private static SuperSYSDK instance;

	protected SuperSYInitListener listener;
	private boolean inited;
	private String uid;
	private int guests;

	public static SuperSYSDK getInstance() {
		if (instance == null) {
			instance = new SuperSYSDK();
		}
		return instance;
	}

	public void init(Activity activity, SuperSYInitListener initListener) {
		listener = initListener;
		inited = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				inited = true;
				listener.onInitResult(1, "init success");
			}
		});
	}

	public void login(Activity activity) {
		if (listener == null) {
			Log.i(TAG, "login before init: no listener to answer");
			return;
		}
		if (!inited) {
			listener.onLoginResult(5, null, null);
			return;
		}
		boolean signedIn = uid != null;
		uid = "guest" + (++guests);
		String token = UUID.randomUUID().toString();
		if (signedIn) {
			listener.onSwitchAccount(uid, token);
		} else {
			listener.onLoginResult(4, uid, token);
		}
	}

	public void logout(Activity activity) {
		uid = null;
		listener.onLogout();
	}

	public void pay(Activity activity, PayParams params) {
		Log.i(TAG, "pay " + params);
		listener.onPayResult(11, "unpaid: no billing service here");
	}

	public void submitExtraData(UserExtraData data) {
		Log.i(TAG, "submitExtraData " + data);
	}

	public void exitSDK(SuperSYExitListener exitListener) {
		exitListener.onGameExit();
	}

	public void onStart() {
		Log.i(TAG, "onStart");
	}

	public void onRestart() {
		Log.i(TAG, "onRestart");
	}

	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
		inited = false;
		uid = null;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		Log.i(TAG, "onConfigurationChanged " + newConfig);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "onRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions) + " "
				+ Arrays.toString(grantResults));
	}

	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
	}
}
