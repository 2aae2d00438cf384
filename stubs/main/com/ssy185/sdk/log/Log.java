/*
 * Stand-in for the channel SDK's log (the SDK is not here): it writes to Android's log.
 */
package com.ssy185.sdk.log;

public class Log {
	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
