/*
 * The game's AppsFlyer events, sent through ZenvovoSDKAnalytics under the platform "appflyer".
 */
package com.zenvovo.hero;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.plugin.ZenvovoSDKAnalytics;

public class Appflyer {
	private static final String PLATFORM = "appflyer";

	/**
	 * Every event of this class goes through here, tagged with platform "appflyer" so the shared
	 * analytics instance can tell it apart from the same event names sent by Igaworks.
	 */
	private static void log(String event, ParamsContainer data) {
		ZenvovoSDKAnalytics.getInstance().logEvent(PLATFORM, event, data);
	}

	/**
	 * OnPause and OnResume send no params; only the event name tells them apart.
	 */
	public static void OnPause() {
		log("pause", new ParamsContainer());
	}

	public static void OnResume() {
		log("resume", new ParamsContainer());
	}

	/**
	 * The uid is the only param, so a login carries no role or level.
	 */
	public static void EventLogin(String uid) {
		log("login", new ParamsContainer().put("uid", uid));
	}

	public static void EventLevelUp(String uid, String level) {
		log("level_up", new ParamsContainer().put("uid", uid).put("level", level));
	}

	public static void EventCreateRole(String uid, String role) {
		log("create_role", new ParamsContainer().put("uid", uid).put("role", role));
	}

	/**
	 * All five values go as strings under fixed keys, so a price such as "4.99" reaches analytics
	 * unparsed.
	 */
	public static void EventPay(String uid, String price, String itemName, String itemId, String currency) {
		log("purchase", new ParamsContainer().put("uid", uid).put("price", price).put("itemName", itemName)
				.put("itemId", itemId).put("currency", currency));
	}

	public static void AgreeCompleteEvent() {
		log("agree_complete", new ParamsContainer());
	}

	public static void PermissionsGrantedEvent() {
		log("permissions_granted", new ParamsContainer());
	}
}
