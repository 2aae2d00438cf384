/*
 * Hands SDK events to the registered receivers: a publish calls, on each receiver, the methods
 * marked @Subscribe with the event's name, private ones too. A receiver is held once however often
 * it is registered.
 */
package com.zenvovo.platform.android.event;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class ZenvovoEventPublisher {
	private static final String TAG = "ZenvovoEventPublisher";
	private static ZenvovoEventPublisher instance;

	private final Set<ZenvovoSDKEventReceiver> mReceivers = new LinkedHashSet<ZenvovoSDKEventReceiver>();

	public static ZenvovoEventPublisher getInstance() {
		if (instance == null) {
			synchronized (ZenvovoEventPublisher.class) {
				if (instance == null) {
					instance = new ZenvovoEventPublisher();
				}
			}
		}
		return instance;
	}

	public synchronized void register(ZenvovoSDKEventReceiver receiver) {
		mReceivers.add(receiver);
	}

	public synchronized void unregister(ZenvovoSDKEventReceiver receiver) {
		mReceivers.remove(receiver);
	}

	public void publish(String event, Object... args) {
		ArrayList<ZenvovoSDKEventReceiver> receivers;
		synchronized (this) {
			receivers = new ArrayList<ZenvovoSDKEventReceiver>(mReceivers);
		}
		for (ZenvovoSDKEventReceiver receiver : receivers) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe == null || !subscribe.event().equals(event)) {
					continue;
				}
				try {
					method.setAccessible(true);
					method.invoke(receiver, args);
				} catch (Exception e) {
					Log.e(TAG, "event " + event + " failed in " + method, e);
				}
			}
		}
	}
}
