/*
 * Stand-in for the camera plugin (a device, not here): it takes the activity's results and does
 * nothing with them.
 */
package com.haowan123.plugin.camera;

import android.app.Activity;
import android.content.Intent;

public class ClipImg {
	public static ClipImg getInstance(Activity activity) {
		return new ClipImg();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
