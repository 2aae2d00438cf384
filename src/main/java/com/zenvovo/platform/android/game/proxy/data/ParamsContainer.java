/*
 * Named parameters of a data, analytics or share call, in the order they were put.
 */
package com.zenvovo.platform.android.game.proxy.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsContainer {
	private final Map<String, Object> mParams = new LinkedHashMap<String, Object>();

	public ParamsContainer put(String key, Object value) {
		mParams.put(key, value);
		return this;
	}

	/**
	 * The value as text, or null when the key is absent.
	 */
	public String getString(String key) {
		Object value = mParams.get(key);
		return value == null ? null : value.toString();
	}

	@Override
	public String toString() {
		return mParams.toString();
	}
}
