/*
 * Base class for Robolectric tests. Before each test it gives a freshly set-up UnityPlayerActivity
 * and sends System.out into a buffer, because messages to Unity show up in that output as
 * "UnitySendMessage ..." lines. Helpers read that buffer and the log for a tag, drain the main
 * looper, drive the permission dialog and answer the permission request. Another helper swaps
 * SuperSYSDK's static instance field. close undoes the redirect and resets that field after each
 * test, so subclasses can replace the SDK freely.
 */
package com.zenvovo.hero;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.ssy185.sdk.SuperSYSDK;
import com.zenvovo.start.Phone;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Launches the app as a phone would and reads what it sends to Unity and writes to the log. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Pay-role JSON whose keys are the ZenvovoRoleInfo setter names; in PayTest its gold "50"
	 * shows up as coinNum=50 and its level "2" as roleLevel=2.
	 */
	static final String ROLE = "{\"setRoleId\":\"R1\",\"setRoleName\":\"Hero\",\"setServerId\":\"3\",\"setServerName\":\"S3\","
			+ "\"setRoleLevel\":\"2\",\"setGameGoldBalance\":\"50\",\"setVipLevel\":\"0\"}";
	/**
	 * Pay JSON keyed by the ZenvovoPayParams setter names; the amount is a JSON number, and
	 * PayTest removes it to check a pay that has no price.
	 */
	static final String PAY = "{\"setmOrderId\":\"A1\",\"setmItemId\":\"gem_300\",\"setmItemName\":\"300 Gems\","
			+ "\"setmItemAmount\":4.99,\"setmCurrency\":\"USD\"}";

	ActivityController<UnityPlayerActivity> controller;
	UnityPlayerActivity activity;
	/**
	 * Gets everything printed after launch; the PrintStream flushes itself, so unity() sees each
	 * line as soon as it is printed.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * System.out as it was before launch, put back in close.
	 */
	private PrintStream stdout;

	/**
	 * Output is redirected before the activity is built, so whatever it prints while it is
	 * created, started and resumed is caught too.
	 */
	@Before
	public void launch() {
		stdout = System.out;
		System.setOut(new PrintStream(out, true));
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void close() throws Exception {
		// The rest of the lifecycle runs first, so the SDK hooks see pause, stop and destroy; then
		// the static SDK field is reset, so a replacement SDK from one test cannot carry over into
		// the next.
		controller.pause().stop().destroy();
		System.setOut(stdout);
		install(null);
	}

	/** Replaces the channel SDK; null brings back the stand-in. */
	static void install(SuperSYSDK sdk) throws Exception {
		// A private static field, so it is set by reflection with a null target.
		Field instance = SuperSYSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, sdk);
	}

	String unity() {
		return out.toString();
	}

	void assertSent(String text) {
		// The whole output is the failure message, so a failing test shows what was actually sent.
		assertTrue(unity(), unity().contains(text));
	}

	static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// One message per line, in order, so tests can match several log entries that follow
			// one another.
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	static void idle() {
		// Runs the tasks queued on the paused main looper; work posted to the main thread does not
		// run until this is called.
		shadowOf(getMainLooper()).idle();
	}

	/** Waits for background work to answer on the UI thread. */
	void await(String text) throws InterruptedException {
		// Polls up to 200 times with 25 ms sleeps, about 5 seconds in all, idling the looper each
		// round so results posted from background threads get delivered; assertSent then fails if
		// the text never showed up.
		for (int i = 0; i < 200 && !unity().contains(text); i++) {
			Thread.sleep(25);
			idle();
		}
		assertSent(text);
	}

	static Dialog dialog() {
		// The dialog shown most recently, or null if none was shown, which StartupTest relies on.
		return ShadowDialog.getLatestDialog();
	}

	void tap(String id) {
		Phone.tap(activity, id);
		// Idles after the tap, so the work the click posts to the main thread has run before the
		// test checks any output.
		idle();
	}

	/** The game starts: the permission dialog, confirmed, and SDK init. */
	void start() {
		activity.showPermissionDialog();
		// Confirming the permission dialog starts SDK init, so every test that needs init calls
		// start first.
		tap("comfirm_tv");
	}

	void login() {
		start();
		// Login is requested only after start has run init; SignInTest shows that a login before
		// init answers with a failure.
		activity.ClientToSDK("ReqLogin");
	}

	ShadowActivity.PermissionsRequest answer(boolean grant, boolean askAgain) {
		// Grants or denies the pending request and sets whether it may be asked again, then idles
		// so the activity handles the answer.
		ShadowActivity.PermissionsRequest request = Phone.answer(activity, grant, askAgain);
		idle();
		return request;
	}
}
