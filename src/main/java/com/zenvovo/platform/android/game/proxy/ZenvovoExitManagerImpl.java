/*
 * Reports that the channel exit screen is used and runs SuperSYSDK's exit flow on the UI thread,
 * passing the SDK's game-exit event on to the caller's callback.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;

import com.zenvovo.platform.android.game.proxy.exit.IZenvovoExitCallBack;
import com.zenvovo.platform.android.game.proxy.exit.IZenvovoExitManager;
import com.ssy185.sdk.SuperSYExitListener;
import com.ssy185.sdk.SuperSYSDK;
import com.ssy185.sdk.log.Log;

/**
 * 游戏退出接口实现类
 * 
 * 
 */
public class ZenvovoExitManagerImpl implements IZenvovoExitManager {
	private String TAG = this.getClass().getName();
	private static ZenvovoExitManagerImpl mInstance = null;

	public static ZenvovoExitManagerImpl getInstance() {
		if (mInstance == null) {
			synchronized (ZenvovoExitManagerImpl.class) {
				if (mInstance == null) {
					mInstance = new ZenvovoExitManagerImpl();
				}
			}
		}
		return mInstance;
	}

	/**
	 * Always returns 1, which according to the comment inside selects the channel exit screen over
	 * the game's own.
	 */
	@Override
	public int GetExitUI(Activity activity) {
		// 0 原程序退出界面，1 渠道退出界面
		return 1;
	}

	@Override
	public void exit(Activity activity, final IZenvovoExitCallBack callBack) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 调用SDK退出流程，游戏退出时回调
				SuperSYSDK.getInstance().exitSDK(new SuperSYExitListener() {
					@Override
					public void onGameExit() {
						Log.i(TAG, "****onGameExit");
						// The caller's callback is reached only if the SDK fires onGameExit.
						callBack.onGameExit();
					}
				});
			}
		});
	}

}
