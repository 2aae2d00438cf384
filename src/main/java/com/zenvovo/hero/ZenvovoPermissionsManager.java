/*
 * Asks Android for runtime permissions under one request code and reports the outcome to the
 * callbacks. After a denial it shows the permission dialog: its confirm asks again, or, where
 * Android will ask no more, its settings button opens the app's settings page, and the permissions
 * are checked again on return. Exit there goes to the callbacks' onExit.
 */
package com.zenvovo.hero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZenvovoPermissionsManager {
	private final Activity mActivity;
	private final ZenvovoPermissionsCallbacks mCallbacks;
	private final String mRationale4ReqPer;
	private final String mRationale4NeverAskAgain;
	private final int mRequestCode;
	private String[] mPerms = new String[0];

	ZenvovoPermissionsManager(ZenvovoPermissionsBuilder builder) {
		mActivity = builder.activity;
		mCallbacks = builder.callbacks;
		mRationale4ReqPer = builder.rationale4ReqPer;
		mRationale4NeverAskAgain = builder.rationale4NeverAskAgain;
		mRequestCode = builder.requestCode;
	}

	public static boolean hasPermissions(Context context, String... perms) {
		for (String perm : perms) {
			if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks Android for the permissions not yet granted, or reports all as granted at once.
	 */
	public void requestPermissions(String... perms) {
		mPerms = perms;
		List<String> missing = new ArrayList<String>();
		for (String perm : perms) {
			if (!hasPermissions(mActivity, perm)) {
				missing.add(perm);
			}
		}
		if (missing.isEmpty()) {
			mCallbacks.onPermissionsGranted(mRequestCode, Arrays.asList(perms));
		} else {
			mActivity.requestPermissions(missing.toArray(new String[0]), mRequestCode);
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
			Activity activity) {
		if (requestCode != mRequestCode) {
			return;
		}
		List<String> granted = new ArrayList<String>();
		List<String> denied = new ArrayList<String>();
		for (int i = 0; i < permissions.length; i++) {
			(grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
		}
		if (!granted.isEmpty()) {
			mCallbacks.onPermissionsGranted(requestCode, granted);
		}
		if (denied.isEmpty()) {
			return;
		}
		mCallbacks.onPermissionsDenied(requestCode, denied);
		boolean askAgain = false;
		for (String perm : denied) {
			askAgain |= activity.shouldShowRequestPermissionRationale(perm);
		}
		new ZenvovoPermissionDialog.Builder().setConfirmType(askAgain)
				.setContent(askAgain ? mRationale4ReqPer : mRationale4NeverAskAgain)
				.setContext(activity)
				.setListener(new IZenvovoDialog() {
					@Override
					public void onConfirm() {
						requestPermissions(mPerms);
					}

					@Override
					public void onExit() {
						mCallbacks.onExit();
					}
				}).build().show();
	}

	/**
	 * On return from the settings page the permissions are checked again.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ZenvovoPermissionDialog.REQUEST_SETTING) {
			requestPermissions(mPerms);
		}
	}
}
