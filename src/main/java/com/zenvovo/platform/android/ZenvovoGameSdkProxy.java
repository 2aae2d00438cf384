/*
 * The game's single entry to the channel: it creates the channel classes of game.proxy and passes
 * the activity's calls, lifecycle and results on to them. Init hands the game's callbacks to
 * BaseZenvovoGameSdkProxy, which the channel's results go through. callFunction publishes its
 * outcome as event "callFunctionCallBack".
 */
package com.zenvovo.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.ssy185.sdk.SuperSYSDK;
import com.zenvovo.platform.android.event.ZenvovoEventPublisher;
import com.zenvovo.platform.android.game.proxy.BaseZenvovoGameSdkProxy;
import com.zenvovo.platform.android.game.proxy.IZenvovoActivityStub;
import com.zenvovo.platform.android.game.proxy.ZenvovoActivityStubImpl;
import com.zenvovo.platform.android.game.proxy.ZenvovoChargerImpl;
import com.zenvovo.platform.android.game.proxy.ZenvovoDataManagerImpl;
import com.zenvovo.platform.android.game.proxy.ZenvovoExitManagerImpl;
import com.zenvovo.platform.android.game.proxy.data.IZenvovoDataManager;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.game.proxy.data.ZenvovoDataTypes;
import com.zenvovo.platform.android.game.proxy.exit.IZenvovoExitCallBack;
import com.zenvovo.platform.android.game.proxy.exit.IZenvovoExitManager;
import com.zenvovo.platform.android.game.proxy.init.IPlatformNoticeListCallBack;
import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.init.PlatformParamsType;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoChargerManager;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayListCallBack;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoPayParams;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenvovoGameSdkProxy {
	private static final String TAG = "ZenvovoGameSdkProxy";
	/**
	 * Created on the first getInstance call; the second null check inside the lock stops two
	 * threads that both saw null from each building one.
	 */
	private static ZenvovoGameSdkProxy instance;

	/**
	 * The four channel singletons are fetched once, when this proxy is constructed, and every call
	 * below is handed to one of them.
	 */
	private final IZenvovoActivityStub mActivityStub = ZenvovoActivityStubImpl.getInstance();
	private final IZenvovoChargerManager mCharger = ZenvovoChargerImpl.getInstance();
	private final IZenvovoDataManager mDataManager = ZenvovoDataManagerImpl.getInstance();
	private final IZenvovoExitManager mExitManager = ZenvovoExitManagerImpl.getInstance();

	/**
	 * The activity of the last onCreate, through which GetEveData reads the platform params.
	 */
	private Context mContext;

	public static ZenvovoGameSdkProxy getInstance() {
		if (instance == null) {
			synchronized (ZenvovoGameSdkProxy.class) {
				if (instance == null) {
					instance = new ZenvovoGameSdkProxy();
				}
			}
		}
		return instance;
	}

	/**
	 * Stores the session and pay callbacks in BaseZenvovoGameSdkProxy before the channel init
	 * runs, so they are in place when Pay later reads the pay callback from there.
	 */
	public void Init(Activity activity, IZenvovoInitCallBack initCallBack,
			IZenvovoSessionCallBack sessionCallBack, IZenvovoPayCallBack payCallBack) {
		BaseZenvovoGameSdkProxy.getInstance().SetCallBacks(sessionCallBack, payCallBack);
		mActivityStub.applicationInit(activity, initCallBack, sessionCallBack, payCallBack);
	}

	/**
	 * Login and Logout call SuperSYSDK directly rather than going through the activity stub.
	 */
	public void Login(Activity activity) {
		SuperSYSDK.getInstance().login(activity);
	}

	public void Logout(Activity activity) {
		SuperSYSDK.getInstance().logout(activity);
	}

	public void Exit(Activity activity, IZenvovoExitCallBack callBack) {
		mExitManager.exit(activity, callBack);
	}

	public int GetExitUI(Activity activity) {
		return mExitManager.GetExitUI(activity);
	}

	/**
	 * Fills the bundle that the charger reads, then pays through the pay callback of the last Init.
	 */
	public void Pay(Activity activity, ZenvovoPayParams params) {
		// Writes the order fields into the params' bundle under the keys the charger reads;
		// getmBundle must not return null.
		Bundle bundle = params.getmBundle();
		bundle.putString("ORDER_STRING", params.getmOrderId());
		bundle.putString("PAY_ITEM_NAME", params.getmItemName());
		bundle.putString("PAY_ITEM_STRING", params.getmItemId());
		// Without an amount no MONEY key is written; with one, the money value is narrowed to
		// float, so 4.99 becomes 4.99f.
		if (params.getmItemAmount() != null) {
			bundle.putFloat("MONEY", params.getmItemAmount().valueOfMoney().floatValue());
		}
		// The pay callback is null until Init has run.
		mCharger.pay(activity, params, BaseZenvovoGameSdkProxy.getInstance().GetZenvovoPayCallBack());
	}

	/**
	 * GETs url, off the UI thread when async is true, and answers on the UI thread: the body to
	 * onSuccess, an error or a status other than 2xx to onFail.
	 */
	public void GetPayList(final Activity activity, boolean async, final String url,
			final IZenvovoPayListCallBack callBack) {
		Runnable request = new Runnable() {
			@Override
			public void run() {
				// body stays null and error is set on every path except a 2xx response read in
				// full.
				String body = null;
				String error;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					int code = connection.getResponseCode();
					// Integer division keeps the hundreds digit: 200 and 204 give 2 and succeed,
					// while 304 gives 3 and becomes "HTTP 304".
					if (code / 100 == 2) {
						body = read(connection.getInputStream());
						error = null;
					} else {
						error = "HTTP " + code;
					}
					connection.disconnect();
				} catch (Exception e) {
					// Any failure, from a malformed url to a dropped connection, is reported as
					// the exception's class name and message.
					error = e.toString();
				}
				// Copied into finals so the inner Runnable can read them.
				final String answer = body;
				final String message = error;
				// With async false this still posts through runOnUiThread; called from the UI
				// thread, that runs the callback at once, before GetPayList returns.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (message == null) {
							callBack.onSuccess(answer);
						} else {
							callBack.onFail(message);
						}
					}
				});
			}
		};
		if (async) {
			new Thread(request, "GetPayList").start();
		} else {
			request.run();
		}
	}

	/**
	 * Reads 4096-byte chunks until read returns -1, then decodes the whole body as UTF-8 whatever
	 * charset the server declared.
	 */
	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}

	public void setDatas(Activity activity, ZenvovoDataTypes type, ParamsContainer container) {
		mDataManager.setDatas(activity, type, container);
	}

	/**
	 * The manifest's meta-data named after the type, or null where there is none.
	 */
	public String GetPlatformParams(Context context, PlatformParamsType type) {
		try {
			// metaData is null when the manifest has no meta-data at all, which gives null here
			// just like a missing name.
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(type.name());
			// Non-string meta-data is turned into text, so an integer 5 comes back as "5".
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "GetPlatformParams", e);
			return null;
		}
	}

	/**
	 * All platform params as one JSON object.
	 */
	public String GetEveData() {
		// Needs onCreate to have run, since mContext is set only there.
		JSONObject json = new JSONObject();
		try {
			for (PlatformParamsType type : PlatformParamsType.values()) {
				// org.json drops a key whose value is null, so types without meta-data are absent
				// from the object rather than null.
				json.put(type.name(), GetPlatformParams(mContext, type));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public void callFunction(Activity activity, String name, Object... args) {
		// A null result counts as failure, and String.valueOf then sends the text "null" as the
		// value.
		Object result = mActivityStub.callFunction(activity, name, args);
		// A receiver method marked for "callFunctionCallBack" gets name, outcome and value as
		// three arguments; one with another signature fails its invoke, which the publisher logs.
		ZenvovoEventPublisher.getInstance().publish("callFunctionCallBack", name,
				result != null ? "Success" : "Fail", String.valueOf(result));
	}

	public void GetNoticeList(Activity activity, IPlatformNoticeListCallBack callBack, String method,
			String paramsJson) {
		// paramsJson goes to the stub as the single argument of the function named by method.
		Object result = mActivityStub.callFunction(activity, method, paramsJson);
		if (result != null) {
			callBack.onSuccess(result.toString());
		} else {
			// No result is reported as the code "-1".
			callBack.onFailure("-1");
		}
	}

	public void onCreate(Activity activity) {
		// Each onCreate replaces the stored activity.
		mContext = activity;
		mActivityStub.onCreate(activity);
	}

	public void onStart(Activity activity) {
		mActivityStub.onStart(activity);
	}

	public void onRestart(Activity activity) {
		mActivityStub.onRestart(activity);
	}

	public void onResume(Activity activity) {
		mActivityStub.onResume(activity);
	}

	public void onPause(Activity activity) {
		mActivityStub.onPause(activity);
	}

	public void onStop(Activity activity) {
		mActivityStub.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		mActivityStub.onDestroy(activity);
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		mActivityStub.onConfigurationChanged(activity, newConfig);
	}

	/**
	 * The activity is not passed on for new intents and permission results, matching the stub's
	 * signatures.
	 */
	public void onNewIntent(Intent intent) {
		mActivityStub.onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		mActivityStub.onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		mActivityStub.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
