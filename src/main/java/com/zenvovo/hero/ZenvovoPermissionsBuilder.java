/*
 * Sets up a ZenvovoPermissionsManager for an activity: its callbacks, the texts of the dialog shown
 * after a denial, and the request code.
 */
package com.zenvovo.hero;

import android.app.Activity;

public class ZenvovoPermissionsBuilder {
	final Activity activity;
	ZenvovoPermissionsCallbacks callbacks;
	String rationale4ReqPer;
	String rationale4NeverAskAgain;
	int requestCode;

	public ZenvovoPermissionsBuilder(Activity activity) {
		this.activity = activity;
	}

	public ZenvovoPermissionsBuilder onZenvovoPermissionsCallbacks(ZenvovoPermissionsCallbacks callbacks) {
		this.callbacks = callbacks;
		return this;
	}

	public ZenvovoPermissionsBuilder rationale4ReqPer(String rationale) {
		this.rationale4ReqPer = rationale;
		return this;
	}

	public ZenvovoPermissionsBuilder rationale4NeverAskAgain(String rationale) {
		this.rationale4NeverAskAgain = rationale;
		return this;
	}

	public ZenvovoPermissionsBuilder requestCode(int requestCode) {
		this.requestCode = requestCode;
		return this;
	}

	public ZenvovoPermissionsManager build() {
		return new ZenvovoPermissionsManager(this);
	}
}
