/*
 * Walks through startup. It covers the permission dialog and its confirm and exit buttons, then
 * the runtime permission request and both ways it can be denied. It also covers coming back from
 * settings, lifecycle calls reaching SuperSYSDK, and a failed init. Confirming starts Unity with
 * AndroidToStart, succeeds init, logs device activation and asks for four permissions. Each path
 * that ends with the permissions granted logs permissions_granted.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.ssy185.sdk.SuperSYInitListener;
import com.ssy185.sdk.SuperSYSDK;
import com.zennotro.dxcyry.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class StartupTest extends AppTest {
	private View view(String id) {
		// Looks up an id by name in the app's resources and finds it in the latest dialog, so a
		// dialog must have been shown first.
		return dialog().findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	@Test
	public void confirmStartsInitAndAsksForPermissions() {
		activity.showPermissionDialog();
		assertEquals(activity.getString(R.string.zenvovo_permission), ((TextView) view("content_tv")).getText().toString());
		tap("comfirm_tv");
		// AndroidToStart goes to UpdateRoot with an empty argument, hence the space before the
		// newline.
		assertSent("UnitySendMessage [UpdateRoot] AndroidToStart \n");
		assertSent("UnitySendMessage SDK_Object Callback InitCallback_Success_{\"Init\":\"onInitSuccess\"}");
		assertTrue(activity.IsSDKInitFinish());
		assertTrue(log("ZenvovoSDKAnalytics").contains("ats device_active"));
		// All granted, with no ask-again; the request asks for storage read, storage write, audio
		// and camera, in this order.
		String[] asked = answer(true, false).requestedPermissions;
		assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), Arrays.asList(asked));
		assertTrue(log("ZenvovoSDKAnalytics").contains("igaworks permissions_granted {}\nappflyer permissions_granted"));
	}

	@Test
	public void exitStartsNothing() {
		activity.showPermissionDialog();
		tap("exit_tv");
		assertFalse(dialog().isShowing());
		// Exit must leave the Unity output completely empty.
		assertEquals("", unity());
		assertFalse(activity.IsSDKInitFinish());
	}

	@Test
	public void grantedPermissionsSkipTheDialog() {
		// WRITE_EXTERNAL_STORAGE stays ungranted, yet the dialog is still skipped, so these three
		// are enough.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
		activity.showPermissionDialog();
		idle();
		// Null proves that no dialog was ever shown.
		assertNull(dialog());
		assertSent("InitCallback_Success_");
	}

	@Test
	public void deniedRequestShowsRationaleWhoseConfirmAsksAgainAndExitEnds() {
		start();
		// Denied but allowed to ask again: the rationale dialog shows the tip text and hides the
		// settings button.
		answer(false, true);
		assertEquals(activity.getString(R.string.zenvovo_tip), ((TextView) view("content_tv")).getText().toString());
		assertEquals(View.GONE, view("setting_tv").getVisibility());
		ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
		tap("comfirm_tv");
		// Confirm in the rationale dialog must make a new permission request.
		assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
		answer(false, true);
		tap("exit_tv");
		assertTrue(activity.isFinishing());
		assertFalse(log("ZenvovoSDKAnalytics").contains("permissions_granted"));
	}

	@Test
	public void neverAskAgainOpensSettingsAndChecksOnReturn() {
		start();
		// Denied with no ask-again: the confirm button is hidden, and settings is offered instead.
		answer(false, false);
		assertEquals(View.GONE, view("comfirm_tv").getVisibility());
		tap("setting_tv");
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		// Settings opens this app's details page through a package URI.
		assertEquals("package:com.zennotro.dxcyry", settings.getData().toString());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
		// Coming back from settings with everything granted checks again and logs the grant.
		shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
		assertTrue(log("ZenvovoSDKAnalytics").contains("igaworks permissions_granted"));
	}

	@Test
	public void lifecycleReachesTheSdkOnceInitDone() {
		controller.pause().resume();
		// Before init, no lifecycle call reaches the SDK.
		assertFalse(log("SuperSYSDK").contains("onResume"));
		start();
		controller.pause().resume();
		activity.onConfigurationChanged(activity.getResources().getConfiguration());
		// After start, pause, resume and the configuration change reach the SDK in that order.
		assertTrue(log("SuperSYSDK").contains("onPause\nonResume\nonConfigurationChanged"));
	}

	@Test
	public void initFailureReachesTheGame() throws Exception {
		install(new SuperSYSDK() {
			@Override
			public void init(Activity activity, SuperSYInitListener initListener) {
				// This SDK reports result 2 with a message; the game must get InitCallback_Fail,
				// and init must stay unfinished.
				initListener.onInitResult(2, "no channel");
			}
		});
		start();
		assertSent("Callback InitCallback_Fail_{\"Init\":\"onInitFailure\"}");
		assertFalse(activity.IsSDKInitFinish());
	}
}
