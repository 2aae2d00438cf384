/*
 * Share content kinds: only photo, which share also does not read.
 */
package com.zenvovo.platform.android.plugin.share;

public enum ZenvovoShareType {
	photo
}
