/*
 * The permissions that have a request code of their own: each code is a base plus its offset.
 */
package com.zenvovo.hero;

public enum ZenvovoPermissionsRequestCodeOffset {
	READ_EXTERNAL_STORAGE;

	private static final int BASE = 1000;

	public int toRequestCode() {
		return BASE + ordinal();
	}
}
