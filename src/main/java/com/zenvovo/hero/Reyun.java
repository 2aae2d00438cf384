/*
 * The game's Reyun events, sent through ZenvovoSDKAnalytics under the platform "reyun".
 */
package com.zenvovo.hero;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoPayParams;
import com.zenvovo.platform.android.game.proxy.session.ZenvovoSession;
import com.zenvovo.platform.android.plugin.ZenvovoSDKAnalytics;

public class Reyun {
	private static final String PLATFORM = "reyun";

	private static void log(String event, ParamsContainer data) {
		ZenvovoSDKAnalytics.getInstance().logEvent(PLATFORM, event, data);
	}

	/**
	 * Builds the order fields shared by the game pay events from ZenvovoPayParams, with the price
	 * passed separately rather than read from params; ReyunGamePaySuccess adds "order" on top.
	 */
	private static ParamsContainer item(ZenvovoPayParams params, String price) {
		return new ParamsContainer().put("orderId", params.getmOrderId()).put("itemId", params.getmItemId())
				.put("itemName", params.getmItemName()).put("currency", params.getmCurrency()).put("price", price);
	}

	/**
	 * Register and login send the same single uid, read from the session's user id; only the event
	 * name differs.
	 */
	public static void ReyunRegister(ZenvovoSession session) {
		log("register", new ParamsContainer().put("uid", session.getmUserID()));
	}

	public static void ReyunLogin(ZenvovoSession session) {
		log("login", new ParamsContainer().put("uid", session.getmUserID()));
	}

	/**
	 * This event keys the order as "orderId", while ReyunPaySuccess keys it as "order", so
	 * receivers must read each event by its own key.
	 */
	public static void ReyunPayOpen(String orderId, String price) {
		log("pay_open", new ParamsContainer().put("orderId", orderId).put("price", price));
	}

	public static void ReyunGamePayOpen(ZenvovoPayParams params, String price) {
		log("game_pay_open", item(params, price));
	}

	public static void ReyunPaySuccess(String order, String price) {
		log("pay_success", new ParamsContainer().put("order", order).put("price", price));
	}

	public static void ReyunGamePaySuccess(ZenvovoPayParams params, String price, String order) {
		log("game_pay_success", item(params, price).put("order", order));
	}

	/**
	 * Sends the event with an empty params container.
	 */
	public static void ReyunExitGame() {
		log("exit_game", new ParamsContainer());
	}
}
