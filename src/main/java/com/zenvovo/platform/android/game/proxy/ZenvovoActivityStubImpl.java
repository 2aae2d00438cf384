/*
 * Bridges the game's activity lifecycle and Zenvovo callbacks to the SuperSYSDK singleton.
 * applicationInit reads the asset config, then on the UI thread initializes the SDK with a single
 * listener. That listener turns the SDK's init, login, logout, pay and switch-account events into
 * BaseZenvovoGameSdkProxy calls. The isInit flag is set by the init result and cleared in
 * onDestroy, and it decides whether onStart, onRestart and onResume reach the SDK. A pay-success
 * event reads the request that ZenvovoChargerImpl.pay stored, so a pay call has to come before its
 * result.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;
import com.ssy185.sdk.SuperSYInitListener;
import com.ssy185.sdk.SuperSYSDK;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Zenvovo 接口Activity代码注入实现类
 * 
 */
public class ZenvovoActivityStubImpl implements IZenvovoActivityStub {
	public static boolean mHaveCallLogin = false;
	private String TAG = this.getClass().getSimpleName();

	private Activity mContext;// 全局Activity

	/**
	 * Created lazily by getInstance and shared by every caller.
	 */
	private static ZenvovoActivityStubImpl instance;
	public static boolean isInitSuc = false;

	/**
	 * Written by the SDK init listener (true on status 1, false on status 2) and cleared by
	 * onDestroy; until a successful init, start, restart and resume are not forwarded.
	 */
	private boolean isInit = false; // 初始化

	private int AppID;

	/**
	 * Filled only by readConfig; each keeps its Java default (0 or null) when its element is
	 * absent or parsing stops early.
	 */
	private int RH_AppID;
	private String RH_Appkey;
	private int RH_CHannelID;

	/**
	 * The inner null check runs under the class lock, so a second thread that passed the outer
	 * check finds the instance already built and does not create another.
	 */
	public static ZenvovoActivityStubImpl getInstance() {
		if (instance == null) {
			synchronized (ZenvovoActivityStubImpl.class) {
				if (instance == null) {
					instance = new ZenvovoActivityStubImpl();
				}
			}
		}
		return instance;
	}

	@Override
	public void onCreate(Activity activity) {

	}

	@Override
	public void applicationInit(final Activity ctx, final IZenvovoInitCallBack initCallBack,
			final IZenvovoSessionCallBack sessionCallBack, final IZenvovoPayCallBack payCallBack) {
		mContext = ctx;
		// Config is read on the calling thread before init is posted; a missing or malformed file
		// is only printed, and SDK init still goes ahead.
		readConfig(ctx);
		// SDK init and listener registration run on the UI thread; if the caller is already on it,
		// runOnUiThread runs the block at once.
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 初始化SDK，同时设置相关SDK回调监听器
				SuperSYSDK.getInstance().init(ctx, new SuperSYInitListener() {
					@Override
					public void onInitResult(int status, String msg) {
						Log.d("SuperSYSDK", "init result.code:" + status + ";msg:" + msg);
						// Only statuses 1 and 2 are handled; any other value leaves isInit
						// unchanged and never calls initCallBack.
						switch (status) {
						case 1:
							Log.i(TAG, "****init successed");
							isInit = true;
							BaseZenvovoGameSdkProxy.getInstance().BaseInitSuccess(ctx, initCallBack);
							break;
						case 2:
							Log.i(TAG, "----init failed,code:" + status + ",msg:" + msg);
							isInit = false;
							BaseZenvovoGameSdkProxy.getInstance().BaseInitFailure(ctx, msg, initCallBack);
							break;
						}

					}

					@Override
					public void onLoginResult(int status, String uid, String token) {
						switch (status) {
						case 4:
							Log.i(TAG, "****login successed");
							// The SDK uid is passed as both of the first two id arguments,
							// followed by the token and the session callback held by the proxy.
							BaseZenvovoGameSdkProxy.getInstance().BaseLoginSuccess(ctx, uid, uid, token,
									BaseZenvovoGameSdkProxy.getInstance().GetSessionCallBack());
							break;
						case 5:
							Log.i(TAG, "----login failed");
							// The listener gets no message on login failure, so the fixed text
							// "unknow" is reported.
							BaseZenvovoGameSdkProxy.getInstance().BaseLoginFailure(ctx, "unknow",
									BaseZenvovoGameSdkProxy.getInstance().GetSessionCallBack());
							break;
						}
					}

					@Override
					public void onLogout() {
						Log.i(TAG, "****logout success");
						BaseZenvovoGameSdkProxy.getInstance()
								.BaseLogoutSuccess(BaseZenvovoGameSdkProxy.getInstance().GetSessionCallBack());
					}

					@Override
					public void onPayResult(int status, String msg) {
						Log.d("SuperSYSDK", "pay result. code:" + status + ";msg:" + msg);
						switch (status) {
						case 10:
							Log.i(TAG, "****pay suucess");
							// These values come from the params that the last
							// ZenvovoChargerImpl.pay call stored, which is why a pay request must
							// come before this event.
							String orderId = ZenvovoChargerImpl.getInstance().GetPayParams().getmOrderId();
							String extension = ZenvovoChargerImpl.getInstance().GetPayParams().getmExtrasParams();
							String orderString = ZenvovoChargerImpl.getInstance().GetPayParams().getmBundle()
									.getString("ORDER_STRING");
							// Success goes straight to the pay callback's onSuccess with order id,
							// ORDER_STRING and extras, whereas failures go through BasePayFailure.
							BaseZenvovoGameSdkProxy.getInstance().GetZenvovoPayCallBack().onSuccess(orderId,
									orderString, extension);
							break;
						case 11:
							Log.i(TAG, "----pay failed,msg:" + msg);
							BaseZenvovoGameSdkProxy.getInstance().BasePayFailure(ctx, msg,
									BaseZenvovoGameSdkProxy.getInstance().GetZenvovoPayCallBack());
							break;
						case 33:
							Log.i(TAG, "----pay cancel,msg:" + msg);
							// Cancel reports the fixed text "cancel" rather than the SDK message.
							BaseZenvovoGameSdkProxy.getInstance().GetZenvovoPayCallBack().onCancel("cancel");
							break;
						case 34:
							Log.i(TAG, "----pay failed,unknow:" + msg);
							// Status 34 is reported as a failure with the fixed reason "unknow";
							// status 11 passes the SDK's msg instead.
							BaseZenvovoGameSdkProxy.getInstance().BasePayFailure(ctx, "unknow",
									BaseZenvovoGameSdkProxy.getInstance().GetZenvovoPayCallBack());
							break;
						}
					}

					@Override
					public void onSwitchAccount(String uid, String token) {
						Log.i(TAG, "****onSwitchAccount successed");
						// A switch of account reuses the login-success path with an extra true
						// argument and the proxy's session callback.
						BaseZenvovoGameSdkProxy.getInstance().BaseLoginSuccess(ctx, uid, uid, token,
								BaseZenvovoGameSdkProxy.getInstance().GetSessionCallBack(), true);
					}
				});
			}
		});
	}

	@Override
	public void onStart(Activity ctx) {

		// Skipped until init has succeeded, and again after onDestroy has cleared the flag.
		if (isInit) {
			SuperSYSDK.getInstance().onStart();
		}
	}

	@Override
	public void onRestart(Activity ctx) {
		if (isInit) {
			SuperSYSDK.getInstance().onRestart();
		}
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		SuperSYSDK.getInstance().onNewIntent(newIntent);
	}

	@Override
	public void onResume(Activity ctx) {

		if (isInit) {
			SuperSYSDK.getInstance().onResume();
		}
	}

	@Override
	public void onPause(Activity ctx) {
		// Unlike start, restart and resume, pause is forwarded without checking isInit.
		SuperSYSDK.getInstance().onPause();
	}

	@Override
	public void onStop(Activity ctx) {
		SuperSYSDK.getInstance().onStop();
	}

	@Override
	public void onDestroy(Activity ctx) {

		Log.e(TAG, "****invoke--onDestroy");
		// The flag is cleared before the SDK is destroyed, so later start, restart or resume calls
		// are not forwarded until init succeeds again.
		isInit = false;
		SuperSYSDK.getInstance().onDestroy();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data) {
		
	    SuperSYSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public Object callFunction(Activity ctx, String function, Object... args) {
		// No function names are handled; every call returns null.
		return null;
	}

	@Override
	public void onConfigurationChanged(Activity ctx, Configuration newConfig) {
		
		SuperSYSDK.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		SuperSYSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}

	public void onBackPressed() {
		
		SuperSYSDK.getInstance().onBackPressed();
	}

	/**
	 * Parses assets/funcellconfig.xml and looks under each clientKey child of the root for
	 * RH_AppID, RH_Appkey, RH_CHannelID and AppID. Any exception (missing file, bad XML,
	 * non-numeric text) is printed and ends the scan, so fields not yet reached keep their values.
	 */
	public void readConfig(Activity activity) {
		// 获取输入流, closed when the scan ends or fails
		try (InputStream inputStream = activity.getAssets().open("funcellconfig.xml")) {
			// 获得读取器
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(inputStream);
			Element element = document.getDocumentElement();
			NodeList nodeList = element.getChildNodes();

			for (int i = 0; i < nodeList.getLength(); i++) {
				// Text and whitespace nodes between elements are skipped, so only element children
				// are compared by name.
				if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
					Element child = (Element) nodeList.item(i);
					if (child.getNodeName().equals("clientKey")) {
						NodeList keyList = child.getChildNodes();
						for (int j = 0; j < keyList.getLength(); j++) {
							if (keyList.item(j).getNodeType() == Node.ELEMENT_NODE) {
								Element key = (Element) keyList.item(j);

								if (key.getNodeName().equals("RH_AppID")) {
									// Integer.parseInt does not trim the text:
									// <RH_AppID>12</RH_AppID> gives 12, but " 12" throws and stops
									// the rest of the scan.
									RH_AppID = Integer.parseInt(key.getTextContent());
								}
								if (key.getNodeName().equals("RH_Appkey")) {
									RH_Appkey = key.getTextContent();
								}
								if (key.getNodeName().equals("RH_CHannelID")) {
									RH_CHannelID = Integer.parseInt(key.getTextContent());
								}
								if (key.getNodeName().equals("AppID")) {
									AppID = Integer.parseInt(key.getTextContent());
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			System.err.println(e);
		}
	}
}
