/*
 * The signed-in account as the channel gave it at login. The channel gives no names, so an account
 * is named by its ids; mJson is the JSON text of what the login gave.
 */
package com.zenvovo.platform.android.game.proxy.session;

public class ZenvovoSession {
	private final String mUserID;
	private final String mChannelUserId;
	private final String mToken;
	private final String mJson;

	public ZenvovoSession(String userId, String channelUserId, String token, String json) {
		mUserID = userId;
		mChannelUserId = channelUserId;
		mToken = token;
		mJson = json;
	}

	public String getmUserID() {
		return mUserID;
	}

	public String getmChannelUserId() {
		return mChannelUserId;
	}

	public String getmChannelUserName() {
		return mChannelUserId;
	}

	public String getmUsername() {
		return mUserID;
	}

	public String getmToken() {
		return mToken;
	}

	public String getmJson() {
		return mJson;
	}
}
