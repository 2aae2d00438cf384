/*
 * Share channels; the only value is sharesdk, and ZenvovoSDKShare.share does not read it.
 */
package com.zenvovo.platform.android.plugin.share;

public enum ZenvovoShareChannelType {
	sharesdk
}
