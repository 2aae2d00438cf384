/*
 * Looks up the app's resources by name, so that SDK code needs no R class of the app.
 */
package com.zenvovo.platform.android;

import android.content.Context;

public class ZenvovoRUtils {
	public static int string(Context context, String name) {
		return identifier(context, name, "string");
	}

	public static int layout(Context context, String name) {
		return identifier(context, name, "layout");
	}

	public static int id(Context context, String name) {
		return identifier(context, name, "id");
	}

	private static int identifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
