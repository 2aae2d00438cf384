/*
 * The start: runs the app as a phone would, under Robolectric (its host), and plays the Unity
 * engine's part. ZenvovoApplication starts, UnityPlayerActivity is created, started and resumed,
 * then each line of standard input is one call, a JSON array:
 *   ["ClientToSDK","ReqLogin"]         a public method of the activity and its String arguments
 *                                      (trailing ones fill a varargs parameter; a parameter of type
 *                                      Activity or Context gets the activity; a result is printed)
 *   ["tap","comfirm_tv"]               the user taps a view of the dialog on screen, by id name
 *   ["permissions","grant"|"deny"]     the user answers the last runtime permission request
 * After each line the main looper runs until idle and background work is waited for. Every
 * UnitySendMessage and every activity that the app starts is one line on standard output; the
 * app's log goes to standard error. At the end of input the activity is paused, stopped, destroyed.
 */
package com.zenvovo.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.zenvovo.hero.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = new JUnitCore().run(Phone.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.err;
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class);
		UnityPlayerActivity activity = controller.create().start().resume().visible().get();
		settle(activity, new HashSet<Thread>(Thread.getAllStackTraces().keySet()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty()) {
				continue;
			}
			Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
			try {
				JSONArray call = new JSONArray(line);
				String name = call.getString(0);
				if (name.equals("tap")) {
					tap(activity, call.getString(1));
				} else if (name.equals("permissions")) {
					answer(activity, call.getString(1).equals("grant"), true);
				} else {
					invoke(activity, call);
				}
			} catch (InvocationTargetException e) {
				System.err.println(line + ": " + e.getCause());
				e.getCause().printStackTrace();
			} catch (Exception e) {
				System.err.println(line + ": " + e);
			}
			settle(activity, before);
		}
		controller.pause().stop().destroy();
	}

	/** Calls the activity's public method named by the first item with the rest as arguments. */
	private static void invoke(Activity activity, JSONArray call) throws Exception {
		int count = call.length() - 1;
		for (Method method : activity.getClass().getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			int fixed = method.isVarArgs() ? types.length - 1 : types.length;
			int strings = 0;
			for (int i = 0; i < fixed; i++) {
				strings += isContext(types[i]) ? 0 : 1;
			}
			if (!method.getName().equals(call.getString(0)) || count < strings
					|| (!method.isVarArgs() && count > strings)) {
				continue;
			}
			Object[] args = new Object[types.length];
			int next = 1;
			for (int i = 0; i < fixed; i++) {
				args[i] = isContext(types[i]) ? activity : String.valueOf(call.get(next++));
			}
			if (method.isVarArgs()) {
				Object rest = Array.newInstance(types[fixed].getComponentType(), count - strings);
				for (int i = 0; next <= count; i++) {
					Array.set(rest, i, String.valueOf(call.get(next++)));
				}
				args[fixed] = rest;
			}
			Object result = method.invoke(activity, args);
			if (method.getReturnType() != void.class) {
				System.out.println("Return " + method.getName() + " " + result);
			}
			return;
		}
		throw new NoSuchMethodException(call.getString(0) + " with " + count + " arguments");
	}

	private static boolean isContext(Class<?> type) {
		return type == Activity.class || type == Context.class;
	}

	/** The user taps the view of the dialog on screen with that id name. */
	public static void tap(Activity activity, String idName) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			throw new IllegalStateException("no dialog on screen");
		}
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		dialog.findViewById(id).performClick();
	}

	/**
	 * Answers the last runtime permission request as the user would; after a denial, askAgain is
	 * whether Android may still ask again.
	 */
	public static ShadowActivity.PermissionsRequest answer(Activity activity, boolean grant, boolean askAgain) {
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		if (request == null) {
			throw new IllegalStateException("no permission request");
		}
		Application app = RuntimeEnvironment.getApplication();
		String[] perms = request.requestedPermissions;
		int[] results = new int[perms.length];
		if (grant) {
			shadowOf(app).grantPermissions(perms);
		} else {
			shadowOf(app).denyPermissions(perms);
			Arrays.fill(results, PackageManager.PERMISSION_DENIED);
			for (String perm : perms) {
				shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perm, askAgain);
			}
		}
		// As Android answers: the result of its permission activity.
		Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
		shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
				Activity.RESULT_OK, data);
		return request;
	}

	/** Runs the main looper until idle, waits for new background threads, and shows started activities. */
	private static void settle(Activity activity, Set<Thread> before) throws InterruptedException {
		Set<Thread> started;
		do {
			started = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
			started.removeAll(before);
			shadowOf(Looper.getMainLooper()).idle();
			for (Thread thread : started) {
				thread.join(30000);
				before.add(thread);
			}
		} while (!started.isEmpty());
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
			System.out.println("StartActivity " + describe(intent));
		}
	}

	private static String describe(Intent intent) {
		StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
		if (intent.getData() != null) {
			text.append(' ').append(intent.getData());
		}
		if (intent.getType() != null) {
			text.append(' ').append(intent.getType());
		}
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				text.append(' ').append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]"
						: value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
			}
		}
		return text.toString();
	}
}
