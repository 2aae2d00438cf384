/*
 * The game's IGAWorks events, sent through ZenvovoSDKAnalytics under the platform "igaworks".
 */
package com.zenvovo.hero;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.plugin.ZenvovoSDKAnalytics;

public class Igaworks {
	private static final String PLATFORM = "igaworks";

	/**
	 * Tags each event with platform "igaworks"; Appflyer sends agree_complete and
	 * permissions_granted under the same names, and only this tag separates them.
	 */
	private static void log(String event, ParamsContainer data) {
		ZenvovoSDKAnalytics.getInstance().logEvent(PLATFORM, event, data);
	}

	/**
	 * The uid is the only param of the push registration event.
	 */
	public static void RegisterPushEvent(String uid) {
		log("register_push", new ParamsContainer().put("uid", uid));
	}

	public static void ShowLoginPopUp() {
		log("login_popup", new ParamsContainer());
	}

	public static void AgreeCompleteEvent() {
		log("agree_complete", new ParamsContainer());
	}

	public static void PermissionsGrantedEvent() {
		log("permissions_granted", new ParamsContainer());
	}
}
