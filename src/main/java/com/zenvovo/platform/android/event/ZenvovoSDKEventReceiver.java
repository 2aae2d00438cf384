/*
 * The type that event receivers extend: ZenvovoEventPublisher calls their methods marked with
 * Subscribe.
 */
package com.zenvovo.platform.android.event;

public abstract class ZenvovoSDKEventReceiver {
}
