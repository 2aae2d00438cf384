/*
 * The channel side of the game activity: ZenvovoGameSdkProxy hands the activity's lifecycle,
 * results and SDK init to the implementation, ZenvovoActivityStubImpl.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;

public interface IZenvovoActivityStub {
	void onCreate(Activity activity);

	/**
	 * Receives the same session and pay callbacks that ZenvovoGameSdkProxy.Init has just stored in
	 * BaseZenvovoGameSdkProxy.
	 */
	void applicationInit(Activity ctx, IZenvovoInitCallBack initCallBack,
			IZenvovoSessionCallBack sessionCallBack, IZenvovoPayCallBack payCallBack);

	void onStart(Activity ctx);

	void onRestart(Activity ctx);

	/**
	 * New intents carry no activity; the implementation gets only the intent.
	 */
	void onNewIntent(Intent newIntent);

	void onResume(Activity ctx);

	void onPause(Activity ctx);

	void onStop(Activity ctx);

	void onDestroy(Activity ctx);

	void onSaveInstanceState(Bundle outState);

	void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data);

	/**
	 * A null return is read as failure by ZenvovoGameSdkProxy: "Fail" from callFunction,
	 * onFailure("-1") from GetNoticeList.
	 */
	Object callFunction(Activity ctx, String function, Object... args);

	void onConfigurationChanged(Activity ctx, Configuration newConfig);

	/**
	 * Permission results arrive without an activity, unlike onActivityResult.
	 */
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
