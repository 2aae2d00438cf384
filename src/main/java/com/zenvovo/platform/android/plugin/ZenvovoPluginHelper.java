/*
 * Calls an optional plugin method by reflection, so that the game runs whether or not the plugin
 * has it. The outcome is published as event "googleFunctionCallBack" with the method's name,
 * "Success" or "Fail", and the result or the reason.
 */
package com.zenvovo.platform.android.plugin;

import android.app.Activity;

import com.zenvovo.platform.android.event.ZenvovoEventPublisher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ZenvovoPluginHelper {
	public static final String EVENT = "googleFunctionCallBack";

	public static void callFunction(Activity activity, Object target, String name, Object... args) {
		for (Method method : target.getClass().getMethods()) {
			if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
				continue;
			}
			try {
				Object result = method.invoke(target, args);
				ZenvovoEventPublisher.getInstance().publish(EVENT, name, "Success", String.valueOf(result));
			} catch (InvocationTargetException e) {
				ZenvovoEventPublisher.getInstance().publish(EVENT, name, "Fail", String.valueOf(e.getCause()));
			} catch (Exception e) {
				ZenvovoEventPublisher.getInstance().publish(EVENT, name, "Fail", e.toString());
			}
			return;
		}
		ZenvovoEventPublisher.getInstance().publish(EVENT, name, "Fail",
				target.getClass().getSimpleName() + " has no method " + name);
	}
}
