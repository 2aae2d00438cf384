/*
 * The names that the activity and the game share (callback types, result codes, request types)
 * and the parsing of the JSON that the game sends.
 */
package com.zenvovo.hero;

import android.util.Log;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenvovoSDKUtils {
	private static final String TAG = "ZenvovoSDKUtils";

	public enum CallbackType {
		InitCallback, LoginCallback, LogoutCallback, SwitchAccountCallback, PayCallback, PayListCallback,
		ExitCallback, ClientIDCallback, EveDataCallback, CallFunctionCallback
	}

	public enum ResultCode {
		Success, Fail, Cancel, Unknown
	}

	public enum RequestOptType {
		ReqLogin, ReqLogout, ReqExit, ReqPay, ReqEveData, ReqPayList, ReqCallFunction, ReqClientID,
		ReqThirdPayList
	}

	/**
	 * Each key of the JSON object names a public one-argument method of the target, which runs with
	 * the value converted to its parameter's type: {"setmOrderId":"A1","setmItemAmount":4.99}. A key
	 * that names no such method, or a value that does not convert, is logged and skipped.
	 */
	public static void ParseJsonAndRunMethod(Object target, String json) {
		JSONObject obj;
		try {
			obj = new JSONObject(json);
		} catch (JSONException e) {
			Log.e(TAG, "ParseJsonAndRunMethod: not a JSON object: " + json);
			return;
		}
		Iterator<String> keys = obj.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			try {
				Method method = setter(target, key);
				method.invoke(target, convert(obj.get(key), method.getParameterTypes()[0]));
			} catch (Exception e) {
				Log.e(TAG, "ParseJsonAndRunMethod: " + key + " skipped: " + e);
			}
		}
	}

	private static Method setter(Object target, String name) throws NoSuchMethodException {
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
				return method;
			}
		}
		throw new NoSuchMethodException(target.getClass().getSimpleName() + "." + name);
	}

	private static Object convert(Object value, Class<?> type) {
		if (type == String.class) {
			return String.valueOf(value);
		}
		if (type == double.class || type == Double.class) {
			return Double.parseDouble(String.valueOf(value));
		}
		return value;
	}

	/**
	 * Every key and value of the JSON object, and the user id under "userId".
	 */
	public static ParamsContainer ParseJsonToParamsContainer(String json, String userId) {
		ParamsContainer container = new ParamsContainer();
		try {
			JSONObject obj = new JSONObject(json);
			Iterator<String> keys = obj.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				container.put(key, obj.get(key));
			}
		} catch (JSONException e) {
			Log.e(TAG, "ParseJsonToParamsContainer: not a JSON object: " + json);
		}
		container.put("userId", userId);
		return container;
	}
}
