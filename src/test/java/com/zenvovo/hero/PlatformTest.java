/*
 * Covers requests that need at most start: the client id and environment data taken from the
 * manifest, ReqCallFunction with analytics consent, exit, the share sheet, the clipboard and
 * market links. Results are read from the Unity output, the analytics log and Robolectric's record
 * of started activities.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

public class PlatformTest extends AppTest {
	@Test
	public void clientIdAndEnvironmentDataComeFromTheManifest() {
		activity.ClientToSDK("ReqClientID");
		assertSent("Callback ClientIDCallback_Success_hero-local-client\n");
		activity.ClientToSDK("ReqEveData");
		// The environment JSON must hold the keys PlatformType and ClientId, in that order, with
		// their manifest values.
		assertSent("Callback EveDataCallback_Success_{\"PlatformType\":\"ssy185\",\"ClientId\":\"hero-local-client\"}");
	}

	@Test
	public void callFunctionAnswersOnceAndAgreeSendsConsent() {
		start();
		// start runs twice to check that the call-function answer below is still sent only once.
		start();
		activity.ClientToSDK("ReqCallFunction", "Analytics_agree", "{}");
		String line = "CallbackByCallFunction CallFunctionCallback_Analytics_agree_Fail_null\n";
		// Equal first and last indexes mean the line appears at most once; assertSent then proves
		// it appears at least once.
		assertEquals(unity().indexOf(line), unity().lastIndexOf(line));
		assertSent(line);
		// Consent logs agree_complete on two analytics platforms, in this order, with empty
		// parameters.
		assertTrue(log("ZenvovoSDKAnalytics").contains("igaworks agree_complete {}\nappflyer agree_complete {}"));
	}

	@Test
	public void exitReportsTheGameExit() {
		start();
		activity.ClientToSDK("ReqExit");
		assertSent("Callback ExitCallback_Success_{\"Exit\":\"onGameExit\"}");
		// GetExitUI answers 1 here.
		assertEquals(1, activity.GetExitUI());
	}

	@Test
	public void shareStartsTheShareSheetWithTheImage() {
		login();
		activity.CallShare("{\"imagePath\":\"/sdcard/shot.png\",\"text\":\"Level 2\"}");
		// ZenvovoSDKShare wraps the send intent in a chooser, and the image path becomes a file
		// URI.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse("file:///sdcard/shot.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Level 2", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void clipboardAndMarketGoThroughTheHost() {
		// Static helpers that take the activity as an argument.
		UnityPlayerActivity.CopyToClipboard(activity, "https://example.com/i");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("https://example.com/i", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		UnityPlayerActivity.OpenMarket(activity, "market://details?id=x");
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=x", market.getDataString());
	}
}
