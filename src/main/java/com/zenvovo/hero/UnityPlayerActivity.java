/*
 * Hosts the Unity player inside an Android activity and connects it to the Zenvovo game SDK:
 * lifecycle, input and activity results are forwarded to Unity, to the SDK proxy and to the voice
 * plugin. Unity calls public methods such as ClientToSDK, SetDatas and CallShare, and every SDK
 * outcome goes back through UnitySendMessage as one underscore-joined string sent to the object
 * named by mGameObject. Startup is staged: onCreate only builds a Handler, and a later message to
 * that handler triggers doInit, which registers the init, session and pay callbacks together. The
 * static mSession set at login and the _payParams/_payPrice pair set in doPay are shared state
 * that later calls and callbacks read.
 */
package com.zenvovo.hero;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zenvovo.hero.ZenvovoSDKUtils.CallbackType;
import com.zenvovo.hero.ZenvovoSDKUtils.RequestOptType;
import com.zenvovo.hero.ZenvovoSDKUtils.ResultCode;
import com.zenvovo.platform.android.ZenvovoGameSdkProxy;
import com.zenvovo.platform.android.ZenvovoRUtils;
import com.zenvovo.platform.android.event.ZenvovoEventPublisher;
import com.zenvovo.platform.android.event.ZenvovoSDKEventReceiver;
import com.zenvovo.platform.android.event.Subscribe;
import com.zenvovo.platform.android.game.proxy.ZenvovoCustomManagerImpl;
import com.zenvovo.platform.android.game.proxy.data.ZenvovoDataTypes;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.game.proxy.exit.IZenvovoExitCallBack;
import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.init.IPlatformNoticeListCallBack;
import com.zenvovo.platform.android.game.proxy.init.PlatformParamsType;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoPayParams;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoRoleInfo;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayListCallBack;
import com.zenvovo.platform.android.game.proxy.session.ZenvovoSession;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;
import com.zenvovo.platform.android.plugin.ZenvovoPluginHelper;
import com.zenvovo.platform.android.plugin.ZenvovoSDKAnalytics;
import com.zenvovo.platform.android.plugin.ZenvovoSDKShare;
import com.zenvovo.platform.android.plugin.ZenvovoSDKVoice;
import com.zenvovo.platform.android.plugin.share.ZenvovoShareChannelType;
import com.zenvovo.platform.android.plugin.share.ZenvovoShareType;
import com.haowan123.plugin.camera.ClipImg;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity
  extends Activity
{
	/**
	 * Name of the Unity GameObject that receives every callback string sent from this class.
	 */
	public static String mGameObject = "SDK_Object";
	/**
	 * Chooses the startup mode: when false the Unity view is created at once in onCreate, and a
	 * handler message later starts SDK init; when true the view is created only after init
	 * succeeds or when there is no network.
	 */
	private static boolean UseHandler = false;
	public static ZenvovoSession mSession;
	private String TAG = getClass().getName();
	public static Activity _contex;
	private boolean isInited = false; // 是否执行init
	private boolean sdkInitFinish = false;
	private ZenvovoPermissionsManager mZenvovoPermissionsManager;
	private boolean _initVoice = false;
	/**
	 * Holds the price text of the most recent doPay; the pay success callback reads it, and it
	 * becomes null if the amount could not be read.
	 */
	private String _payPrice = "";

	Handler _handler;
	private ClipImg _clipImg;

	protected UnityPlayer mUnityPlayer;
	/**
	 * Last pay request built by doPay; only one purchase is tracked, so a second doPay before the
	 * first callback replaces the values the callback reports.
	 */
	private ZenvovoPayParams _payParams = null;

	public void showPermissionDialog() {
		// The dialog appears only if at least one of the three permissions is missing; both
		// branches end by sending message 100, which starts the handler's delayed SDK init.
		// Choosing exit in the dialog only logs, so init is not started on that path.
		if (!ZenvovoPermissionsManager
				.hasPermissions(
						UnityPlayerActivity.this,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.RECORD_AUDIO,
						Manifest.permission.CAMERA)) {
			new ZenvovoPermissionDialog.Builder().setConfirmType(true)
					.setContentRes("zenvovo_permission")
					.setContext(UnityPlayerActivity.this)
					.setListener(new IZenvovoDialog() {

						@Override
						public void onConfirm() {
							// Any message reaches the overridden dispatchMessage, so the value 100
							// is not checked there; it only has to reach the handler.
							_handler.sendEmptyMessage(100);
							Log.e(TAG, "showPermissionDialog onConfirm");

						}

						@Override
						public void onExit() {
							Log.e(TAG, "showPermissionDialog onExit");
						}
					}).build().show();
		} else {
			_handler.sendEmptyMessage(100);
		}
		Log.e(TAG, "showPermissionDialog");
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private void detectFileUriExposure() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
			builder.detectFileUriExposure();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events carry repeated or character input, so they go straight to the
		// Unity player instead of the usual key callbacks.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE && mUnityPlayer != null)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The SDK proxy receives lifecycle and result events only while a network is available;
		// the voice plugin below receives them in every case.
		if (isNetworkConnected(this)) {
			ZenvovoGameSdkProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
		}

		ZenvovoSDKVoice.getInstance().onActivityResult(this, requestCode, resultCode, data);
		if (mZenvovoPermissionsManager != null) {
			mZenvovoPermissionsManager.onActivityResult(requestCode, resultCode, data);
		}
		// This assumes onCreate has already assigned _clipImg.
		_clipImg.onActivityResult(requestCode,resultCode,data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mUnityPlayer != null)
			mUnityPlayer.configurationChanged(newConfig);
		ZenvovoGameSdkProxy.getInstance().onConfigurationChanged(this, newConfig);
		ZenvovoSDKVoice.getInstance().onConfigurationChanged(this, newConfig);
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无标题栏，需要在调用super.onCreate(savedInstanceState)方法之前执行
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Taking the surface with a null callback and setting RGB_565 prepares the window before
		// the Unity view is attached.
		getWindow().takeSurface(null);
		getWindow().setFormat(PixelFormat.RGB_565);

		_contex = this;
		// In the default mode the player must exist before the code below, which calls
		// requestFocus on it without a null check.
		if (!UseHandler) {
			mUnityPlayer = new UnityPlayer(this);
			setContentView(mUnityPlayer);
		}

		_clipImg = ClipImg.getInstance(this);

		// 设置全屏
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The platform type is read once here and captured by both handler variants to decide
		// whether doInit runs.
		String platformType = ZenvovoGameSdkProxy.getInstance().GetPlatformParams(this, PlatformParamsType.PlatformType);
		Log.d("Unity","PlatformType : OnCreate: " + platformType);

		if (UseHandler) {
			// Handler for the deferred-view mode: when onInitSuccess sends message 0, it creates
			// the Unity player and makes it the content view.
			_handler = new Handler() {
				public void dispatchMessage(Message msg) {
					super.dispatchMessage(msg);
					Log.e(TAG, "SDK init finish, set Unity view");

					mUnityPlayer = new UnityPlayer(_contex);
					setContentView(mUnityPlayer);
					mUnityPlayer.requestFocus();
				}

			};

			// 首先检查网络状态
			if (isNetworkConnected(this)) {
				// 如果没有init sdk，调用init
				if (!isInited) {
					Log.e(TAG, "invoke init by SDK");
					// For the platform type "uc", matched without regard to case, doInit is
					// skipped, but the event receiver is still registered below.
					if (platformType == null || !platformType.equalsIgnoreCase("uc"))
					{
						doInit();
					}

					// Registration has to happen before SDK calls so that callFunction results can
					// reach eventReceiver; onDestroy removes it again.
					ZenvovoEventPublisher.getInstance().register(eventReceiver);
				}

			} else {
				// With no network the SDK is not initialized at all, and the Unity view is shown
				// at once so the game can still start.
				Log.e(TAG, "Network is not avaliable, set Unity view");
				mUnityPlayer = new UnityPlayer(_contex);
				setContentView(mUnityPlayer);
				mUnityPlayer.requestFocus();
			}

		} else {
			// 延迟init sdk
			_handler = new Handler() {
				// Handler for the default mode: a message such as 100 from showPermissionDialog
				// first tells the "[UpdateRoot]" object to start and then runs SDK init.
				public void dispatchMessage(Message msg) {
					super.dispatchMessage(msg);
					// 通知Unity开始启动
					UnityPlayer.UnitySendMessage("[UpdateRoot]", "AndroidToStart", "");

					Log.e(TAG, "Delay to init sdk!");
					// 如果没有init sdk，调用init
					if (!isInited) {
						Log.e(TAG, "invoke init by SDK");
						// Same platform rule as the other mode: only a "uc" platform type skips
						// doInit.
						if (platformType == null || !platformType.equalsIgnoreCase("uc"))
						{
							doInit();
						}

						ZenvovoEventPublisher.getInstance().register(eventReceiver);
					}

				}

			};



		}


		// The SDK proxy receives onCreate in both startup modes, even though init itself is
		// deferred.
		ZenvovoGameSdkProxy.getInstance().onCreate(this);
		if (!UseHandler) {
			mUnityPlayer.requestFocus();
		}

		// Called on every launch, so music already playing from another app loses audio focus to
		// the game.
		StopMusic(this);
		detectFileUriExposure();
	}

	@Override
	protected void onDestroy() {
		// The Unity player is shut down before the SDK and voice plugins are torn down and before
		// super.onDestroy.
		if (mUnityPlayer != null)
			mUnityPlayer.quit();

		// Unlike the other lifecycle hooks, onDestroy reaches the SDK proxy whether or not a
		// network is available.
		ZenvovoGameSdkProxy.getInstance().onDestroy(this);
		// 卸载回调注册
		ZenvovoEventPublisher.getInstance().unregister(eventReceiver);

		ZenvovoSDKVoice.getInstance().onDestroy(this);

		super.onDestroy();
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		// Until the player exists, generic motion events are reported as not handled.
		return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (isNetworkConnected(this)) {
			ZenvovoGameSdkProxy.getInstance().onNewIntent(intent);
		}
		ZenvovoSDKVoice.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isNetworkConnected(this)) {
			ZenvovoGameSdkProxy.getInstance().onPause(this);
		}
		if (mUnityPlayer != null)
			mUnityPlayer.pause();
		ZenvovoSDKVoice.getInstance().onPause(this);

		Appflyer.OnPause();

	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		ZenvovoGameSdkProxy.getInstance().onRequestPermissionsResult(
				requestCode, permissions, grantResults);
		Log.e(TAG, "****onRequestPermissionsResult,requestCode:" + requestCode);
		// The manager exists only after requestPermission has run, which happens on SDK init
		// success; results that arrive earlier go only to the SDK proxy.
		if (mZenvovoPermissionsManager != null) {
			mZenvovoPermissionsManager
					.onRequestPermissionsResult(requestCode,
							permissions, grantResults, this);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		if (isNetworkConnected(this)) {
			ZenvovoGameSdkProxy.getInstance().onRestart(this);
		}

		ZenvovoSDKVoice.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isNetworkConnected(this)) {
			ZenvovoGameSdkProxy.getInstance().onResume(this);
		}
		if (mUnityPlayer != null) {
			mUnityPlayer.resume();
		}

		ZenvovoSDKVoice.getInstance().onResume(this);

		Appflyer.OnResume();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ZenvovoSDKVoice.getInstance().onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (isNetworkConnected(this)) {
			ZenvovoGameSdkProxy.getInstance().onStart(this);
		}
		ZenvovoSDKVoice.getInstance().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (isNetworkConnected(this)) {
			ZenvovoGameSdkProxy.getInstance().onStop(this);
		}

		ZenvovoSDKVoice.getInstance().onStop(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (mUnityPlayer != null)
			mUnityPlayer.windowFocusChanged(hasFocus);
	}

	/**
	 * Returns true only when the context is non-null, an active network exists and it reports
	 * itself available; any other case returns false.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.isAvailable();
			}
		}
		return false;
	}

	// 提供给unity的接口
	// 初始化SDK
	public void ReInitSDK() {
		// Runs init again with fresh callback objects, which replace the SDK's handlers for init,
		// session and pay.
		doInit();
	}

	// 是否使用SDK
	public boolean UseSDK() {
		return true;
	}

	// 是否初始化完成
	public boolean IsSDKInitFinish() {
		return this.sdkInitFinish;
	}

	// 执行登陆
	public void doLogin() {
		ZenvovoGameSdkProxy.getInstance().Login(this);
	}

	// 执行注销
	public void doLogout() {
		ZenvovoGameSdkProxy.getInstance().Logout(this);
	}

	// 执行退出
	public void doExit() {
		// The two exit paths differ: a game exit only reports ExitCallback Success to Unity and
		// leaves shutdown to the game, while a channel exit ends the process here.
		ZenvovoGameSdkProxy.getInstance().Exit(this,
				new IZenvovoExitCallBack() {

			@Override
			public void onGameExit() {
				Log.e(TAG, "-------onGameExit");
				Reyun.ReyunExitGame();

				JSONObject json = new JSONObject();
				try {
					json.put("Exit", "onGameExit");

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// 游戏执行退出，返回退出回调给unity
				sendMsg2Unity(mGameObject, ZenvovoSDKUtils.CallbackType.ExitCallback,
						ZenvovoSDKUtils.ResultCode.Success.toString(), json.toString());
			}

			@Override
			public void onChannelExit() {
				Log.e(TAG, "-------onChannelExit");
				Reyun.ReyunExitGame();

				// 渠道退出，执行退出游戏并kill进程
				finish();
				// Killing the process right after finish means the usual onDestroy cleanup may not
				// run.
				android.os.Process.killProcess(android.os.Process.myPid());
			}

		});
	}

	// 请求通用的支付钱包列表
	public void GetPayList(String url) {
		// Both outcomes are sent as PayListCallback, with the failure message or the returned JSON
		// as the data.
		ZenvovoGameSdkProxy.getInstance().GetPayList(this, true, url,
				new IZenvovoPayListCallBack() {
			@Override
			public void onFail(String message) {
				sendMsg2Unity(mGameObject, ZenvovoSDKUtils.CallbackType.PayListCallback,
						ZenvovoSDKUtils.ResultCode.Fail.toString(), message);
			}

			@Override
			public void onSuccess(String json) {
				sendMsg2Unity(mGameObject, ZenvovoSDKUtils.CallbackType.PayListCallback,
						ZenvovoSDKUtils.ResultCode.Success.toString(),
						json);
			}

		});
	}

	/**
	 * 执行支付
	 */
	public void doPay(String jsonRole, String jsonPay) {

		// 获取unity侧传来的支付信息
		ZenvovoRoleInfo role = new ZenvovoRoleInfo();
		// The role and pay fields are filled from the JSON Unity sends, and then the role is
		// attached to the pay params before Pay is called.
		ZenvovoSDKUtils.ParseJsonAndRunMethod(role, jsonRole);

		ZenvovoPayParams params = new ZenvovoPayParams();
		ZenvovoSDKUtils.ParseJsonAndRunMethod(params, jsonPay);
		params.setmRoleInfo(role);
		// Saved so the pay callbacks in doInit can report item, currency and role details for this
		// order.
		_payParams = params;

		ZenvovoGameSdkProxy.getInstance().Pay(this, params);

		try{
			// The price text comes from the item amount, for example 4.99 gives "4.99"; if reading
			// it throws, _payPrice becomes null and the events below receive null.
			_payPrice = "" + params.getmItemAmount().valueOfMoney();
		}
		catch (Exception  e){
			e.printStackTrace();
			_payPrice = null;
			Log.e("ATS","Get price fail");
		}

		Reyun.ReyunPayOpen(params.getmOrderId(), _payPrice);
		Reyun.ReyunGamePayOpen(params, _payPrice);
	}

	// 第三方支付请求道具列表
	public void ReqThirdPayList()
	{
		// try use google pay by plugin from reflect method
		ZenvovoPluginHelper.callFunction(this, ZenvovoCustomManagerImpl.getInstance(),
				"queryInventoryAsync");

	}

	/**
	 * 各个datatype设置
	 *
	 * @param type
	 * @param jsonArgs
	 */
	public void SetDatas(String type, String... jsonArgs) {
		// 获取平台需要的DataType
		ZenvovoDataTypes dataType = ZenvovoDataTypes.valueOf(type);
		// 获取json的值填充到map
		ParamsContainer data = ZenvovoSDKUtils.ParseJsonToParamsContainer(
				jsonArgs[0], mSession.getmUserID());
		// Only the first JSON argument is used; type must match a ZenvovoDataTypes constant name,
		// or valueOf throws before anything reaches the SDK.
		ZenvovoGameSdkProxy.getInstance().setDatas(this, dataType, data);

		try {

			// Analytics events are sent only for role level-up and role creation, using fields
			// read from the same parsed container; any exception here is caught and only printed.
			if (type.equals(ZenvovoDataTypes.DATA_ROLE_LEVELUP.toString())) {
				ATS_LevelUp(mSession, data.getString("role_level"));
				Appflyer.EventLevelUp("" + mSession.getmUserID(),data.getString("role_level"));
			}
			if (type.equals(ZenvovoDataTypes.DATA_CREATE_ROLE.toString())) {
				Appflyer.EventCreateRole(mSession.getmUserID()+"",
						data.getString("role_id")+"_"+data.getString("role_name"));//角色创建
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取Plat Client ID。
	 */
	public void GetClientID() {
		// Reads the client id from the platform and always reports it as Success, even when the
		// value is null or empty.
		String clientId = ZenvovoGameSdkProxy.getInstance().GetPlatformParams(
				this, PlatformParamsType.ClientId);
		sendMsg2Unity(mGameObject,
				ZenvovoSDKUtils.CallbackType.ClientIDCallback,
				ZenvovoSDKUtils.ResultCode.Success.toString(), clientId);
	}

	/**
	 * 获取Plat EveData。
	 */
	public void GetEveData() {
		String data = ZenvovoGameSdkProxy.getInstance().GetEveData();
		sendMsg2Unity(mGameObject,
				ZenvovoSDKUtils.CallbackType.EveDataCallback,
				ZenvovoSDKUtils.ResultCode.Success.toString(), data);

	}

	/**
	 * 获取Exit方式
	 */
	public int GetExitUI() {
		// Passes the platform's exit UI mode straight back to the Unity caller.
		return ZenvovoGameSdkProxy.getInstance().GetExitUI(this);
	}

	//////////////////////////////////////// SDK功能回调///////////////////////////////////////

	/**
	 * SDK初始化、登陆、支付、SDK消息回调
	 *
	 * @param gameObject
	 * @param type
	 * @param data
	 */
	public static void sendMsg2Unity(String gameObject,
			CallbackType type, String resultCode, String data) {
		// The callback string is the type string, the result code and the data joined by "_", for
		// example a login success gives the LoginCallback string, "_", the Success string, "_",
		// then the JSON; the JSON can itself contain underscores.
		UnityPlayer.UnitySendMessage(gameObject, "Callback", type.toString() + "_" + resultCode + "_" + data);
	}

	/**
	 * 处理分享的参数
	 *
	 * @param data
	 */
	public void CallShare(String data) {
		// Share parameters are parsed together with the logged-in user id, so mSession must
		// already be set by a successful login.
		ParamsContainer container = ZenvovoSDKUtils.ParseJsonToParamsContainer(data, mSession.getmUserID());
		ZenvovoSDKShare.getInstance().share(ZenvovoShareChannelType.sharesdk, ZenvovoShareType.photo, container, null);
	}

	/**
	 * 提供给unity的使用SDK接口调用统一入口
	 */
	public void ClientToSDK(String optType, Object... data) {
		// optType must equal a RequestOptType constant name exactly, or Enum.valueOf throws
		// IllegalArgumentException.
		RequestOptType optTypeRequest = ZenvovoSDKUtils.RequestOptType
				.valueOf(optType);
		switch (optTypeRequest) {
		case ReqLogin: // 执行登陆操作
			doLogin();
			break;
		case ReqLogout: // 执行账号注销操作
			doLogout();
			break;
		case ReqExit: // 执行退出操作
			doExit();
			break;
		case ReqPay: // 进入支付操作
			// ReqPay expects the role JSON at data[0] and the pay JSON at data[1], both as
			// Strings.
			doPay((String) data[0], (String) data[1]);
			break;
		case ReqEveData:
			GetEveData();
			break;
		case ReqPayList:
			GetPayList((String) data[0]);
			break;
		case ReqCallFunction:
			// Only data[1] is forwarded, wrapped as the single varargs element of callFunction;
			// data[0] is the method name.
			callFunction((String) data[0], data[1]);
			break;
		case ReqClientID:
			GetClientID();
			break;
		case ReqThirdPayList:
			ReqThirdPayList();
			break;
		default:
			break;
		}

	}


	/**
	 * 动态使用SDK中的一些非主流程的方法
	 *
	 * @param methodName
	 * @param data
	 */
	public void callFunction(String methodName, Object... data) {

		// Results of these calls come back through eventReceiver's callFunctionCallBack instead of
		// through a return value.
		ZenvovoGameSdkProxy.getInstance().callFunction(UnityPlayerActivity.this, methodName, data);
	}

	/**
	 * 游戏侧拿取公告
	 */
	public void RequestNoticeList(String method, String paramsJson){
		ZenvovoGameSdkProxy.getInstance().GetNoticeList(this, new IPlatformNoticeListCallBack() {
			@Override
			public void onSuccess(String data) {

			}

			@Override
			public void onFailure(String code) {

			}
		}, method, paramsJson);
	}

	/**
	 * 平台功能调用
	 */
	ZenvovoSDKEventReceiver eventReceiver = new ZenvovoSDKEventReceiver() {

		// Methods marked with Subscribe receive events published under the matching name while
		// this receiver is registered.
		@Subscribe(event = "callFunctionCallBack")
		private void callFunctionCallBack(String name, String resultCode, String data) {

			Log.e("Unity", "callFunctionCallBack: " + "requestFunction: " + name + "---" + resultCode + " : " + data);
			sendMsg2Unity(mGameObject,CallbackType.CallFunctionCallback, name, resultCode, data);

			// When the function name is "Analytics_agree", the Igaworks and Appflyer consent
			// events are also fired after Unity is told.
			if(name.equals("Analytics_agree")){
				Igaworks.AgreeCompleteEvent();
				Appflyer.AgreeCompleteEvent();
			}

		}

		// Google function results reach Unity with the same CallFunctionCallback type as ordinary
		// callFunction results.
		@Subscribe(event = "googleFunctionCallBack")
		public void googleFunctionCallBack(String name, String resultCode, String data) {

			Log.e("Unity", "googleFunctionCallBack: " + "requestFunction: " + name + "---" + resultCode + " : " + data);
			sendMsg2Unity(mGameObject,CallbackType.CallFunctionCallback, name, resultCode, data);
		}
	};

	/**
	 * 平台功能调用结果回调给Unity
	 */

	private void sendMsg2Unity(String gameObject, CallbackType type,
							   String requestFunction, String resultCode, String data) {
		// Unlike the four-argument overload, this one targets the Unity method
		// "CallbackByCallFunction" and places the requested function name between the type and the
		// result code.
		UnityPlayer.UnitySendMessage(gameObject, "CallbackByCallFunction",
				type.toString() + "_" + requestFunction + "_" + resultCode + "_" + data);
	}

	/**
	 * 参数测试方法
	 */
	public void ParamsTest(String data) {

		Log.e(TAG, "ParamsTest invoke json:" + data);
	}

	/**
	 * 音频控制
	 */
	public static void StopMusic(Context context) {
		// Asks for transient audio focus only when other music is active; the null listener means
		// focus changes are never reported back.
		AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

		if (audioManager.isMusicActive()) {
			audioManager.requestAudioFocus(null,
					AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		}
	}

	public static void PauseMusic(Context context) {
		AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

		if (audioManager.isMusicActive()) {
			// The may-duck hint lets other audio keep playing at lower volume instead of pausing.
			audioManager.requestAudioFocus(null,
					AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
		}
	}

	public static boolean IsMusicPlaying(Context context) {
		return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void PauseBackgroundMusic(Context context) {
		AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

		if (audioManager.isMusicActive()) {
			// Sends an ordered media-button broadcast with a pause key-down, so any media app that
			// handles it can stop playback; nothing is sent when no music is active.
			KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
			Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
			intent.putExtra(Intent.EXTRA_KEY_EVENT, event);
			context.sendOrderedBroadcast(intent, null);
		}
	}

	/**
	 * 向Unity发送消息
	 */
	public static void SendMessage(String fun, String response) {
		// Sends raw text to a chosen method on mGameObject, without the type and result prefix
		// used by sendMsg2Unity.
		UnityPlayer.UnitySendMessage(mGameObject, fun, response);
	}

	/**
	 * 统计相关
	 */

	public static void ATS_Init(){
		Log.d("ATS","ATS_Init");
		// Sent with an empty parameter container; it is called from onInitSuccess.
		ParamsContainer data = new ParamsContainer();
		ZenvovoSDKAnalytics.getInstance().logEvent("ats","device_active",data);
	}

	public static void ATS_Login(ZenvovoSession session){
		Log.d("ATS","ATS_Login");
		ParamsContainer data = new ParamsContainer();
		// Every ATS event that takes a session reads its user id, so the session must be non-null.
		data.put("userId",session.getmUserID());
		ZenvovoSDKAnalytics.getInstance().logEvent("ats","login",data);
	}

	public static void ATS_PaySuccess(ZenvovoSession session,String price){
		Log.d("ATS","ATS_PaySuccess");
		ParamsContainer data = new ParamsContainer();
		data.put("userId",session.getmUserID());
		data.put("purchase_revenue",price);
		ZenvovoSDKAnalytics.getInstance().logEvent("ats","purchase_success",data);
	}

	public static void ATS_LevelUp(ZenvovoSession session,String level){
		Log.d("ATS","ATS_LevelUp");
		ParamsContainer data = new ParamsContainer();
		data.put("userId",session.getmUserID());
		data.put("level",level);
		ZenvovoSDKAnalytics.getInstance().logEvent("ats","level_achieved",data);
	}


	/**
	 *  SDK 初始化，注册初始化、登录、支付回调
	 */
	private void doInit() {

		// init sdk
		ZenvovoGameSdkProxy.getInstance().Init(this, new IZenvovoInitCallBack() {
			// Success runs in this order: signal the handler in deferred-view mode, notify Unity,
			// set sdkInitFinish, request permissions, then register push and log ATS init.
			@Override
			public void onInitSuccess() {
				// 走到这说明已经Init sdk了
				Log.e(TAG,"------onInitSuccess");

				JSONObject json = new JSONObject();
				try {
					json.put("Init", "onInitSuccess");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Message 0 makes the deferred-view handler create and show the Unity player.
				if (UseHandler) {
					_handler.sendEmptyMessage(0);
				}

				sendMsg2Unity(mGameObject,
						CallbackType.InitCallback,
						ResultCode.Success.toString(), json.toString());

				// IsSDKInitFinish reports true from here on; a failed init never sets it.
				sdkInitFinish = true;

				// The permission manager is created here, so the null checks in onActivityResult
				// and onRequestPermissionsResult pass only after a successful init.
				requestPermission();

				// mSession is set only by onLoginSuccess, so during init it may not be set yet;
				// any exception here is caught and logged so init can still finish, and
				// onLoginSuccess registers the signed-in user.
				try {
					Igaworks.RegisterPushEvent(mSession.getmUserID());

				}catch(Exception ea){
					
					Log.e(TAG,"--->>> onLoginSuccess RegisterPushEvent failed!");
				}

				// 数数,初始化完成
				ATS_Init();
			}

			@Override
			public void onInitFailure(String result) {

				Log.e(TAG,"-------onInitFailure");

				JSONObject json = new JSONObject();
				try {
					json.put("Init", "onInitFailure");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				sendMsg2Unity(mGameObject,
						CallbackType.InitCallback,
						ResultCode.Fail.toString(), json.toString());
			}

		}, new IZenvovoSessionCallBack() {

			@Override
			public void onLoginCancel() {
				Log.e(TAG,"------onLoginCancel");

				JSONObject json = new JSONObject();
				try {
					json.put("Login", "onLoginCancel");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				sendMsg2Unity(mGameObject,
						CallbackType.LoginCallback,
						ResultCode.Cancel.toString(), json.toString());

			}

			@Override
			public void onLoginFailed(String paramString) {
				Log.e(TAG, "paramString:" + paramString);
				Log.e(TAG,"------onLoginFailed");

				JSONObject json = new JSONObject();
				try {
					json.put("Login", "onLoginFailed");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				sendMsg2Unity(mGameObject,
						CallbackType.LoginCallback,
						ResultCode.Fail.toString(), json.toString());

			}

			@Override
			public void onLoginSuccess(ZenvovoSession session) {
				// 获取session保存、获取新老玩家信息
				Log.e(TAG,"-------onLoginSuccess");
				Log.e(TAG, "-------session");
				// Saved in the static field so that SetDatas, CallShare and the pay callbacks can
				// read the logged-in user id.
				mSession = session;

				// Defaults to "old"; if the session JSON fails to parse or has no "new_user" key,
				// JSONObject throws JSONException and the default stays.
				String isNewUser = "old";

				// json 解析
				JSONObject jsonObj;
				try {
					jsonObj = new JSONObject(session.getmJson());
					if (jsonObj != null) {
						Object obj = jsonObj.get("new_user");
						if (obj != null) {
							isNewUser = (String) obj;
						}
					}
				} catch (JSONException e) {
					Log.e(TAG,"-------onLoginSuccess" + session.getmJson());
					e.printStackTrace();
				}
				// The Reyun, Appflyer and Igaworks events fire before Unity receives the login
				// result.
				Reyun.ReyunRegister(session);
				Reyun.ReyunLogin(session);

				Appflyer.EventLogin(session.getmUserID());//用户登录

				Igaworks.ShowLoginPopUp();


				// 返回给unity session内容
				JSONObject obj = new JSONObject();
				try {
					// Display name fallback: the channel user id, then the channel user name, then
					// the SDK username; for example an empty id and a null channel name give the
					// username.
					String nameCenter = session.getmChannelUserId();
					if (nameCenter == null || nameCenter.isEmpty()) {
						nameCenter = session.getmChannelUserName();
					}

					String nameIn = session.getmUsername();

					if (nameCenter == null || nameCenter.isEmpty()) {
						nameCenter = nameIn;
					}

					// Unity receives the chosen name, the user id, the token and the new_user flag
					// as one JSON object.
					obj.put("username", nameCenter);
					obj.put("userID", session.getmUserID()); // 中心uid
					obj.put("token", session.getmToken());
					obj.put("new_user", isNewUser);

				}  catch (JSONException e) {
					e.printStackTrace();
				}

				// ATS_Login runs after Unity is notified and reads mSession, which was set at the
				// start of this callback.
				sendMsg2Unity(mGameObject,
						CallbackType.LoginCallback,
						ResultCode.Success.toString(), obj.toString());

				// 数数，登录后才调用
				ATS_Login(mSession);

				Igaworks.RegisterPushEvent(mSession.getmUserID());

			}

			@Override
			public void onLogout() {
				// 登出场景，返回给unity logout标识Success
				Log.e(TAG,"------onLogout");
				JSONObject json = new JSONObject();
				try {
					json.put("Logout", "onLogout");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				sendMsg2Unity(mGameObject,
						CallbackType.LogoutCallback,
						ResultCode.Success.toString(), json.toString());

			}

			// The new session passed in is not stored in mSession; Unity only receives a
			// SwitchAccount Success marker.
			@Override
			public void onSwitchAccount(ZenvovoSession session) {
				// 切换账号回调
				Log.e(TAG,"------onSwitchAccount");
				JSONObject json = new JSONObject();
				try {
					json.put("SwitchAccount", "onSwitchAccount");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				sendMsg2Unity(mGameObject,
						CallbackType.SwitchAccountCallback,
						ResultCode.Success.toString(), json.toString());
			}

		}, new IZenvovoPayCallBack() {

			@Override
			public void onSuccess(String cpOrder, String sdkOrder,
					String extrasParams) {
				Log.e(TAG, "IZenvovoPayCallBack onSuccess");

				Log.e(TAG, "cpOrder:"+cpOrder);
				Log.e(TAG, "sdkOrder:"+sdkOrder);
				Log.e(TAG, "extrasParams:"+extrasParams);

				// The SDK order id is used both for the Reyun events and for "purchase_order" below.
				Reyun.ReyunPaySuccess(sdkOrder, _payPrice);
				Reyun.ReyunGamePaySuccess(_payParams, _payPrice, sdkOrder);


				//Appflyer SDK Event
				Appflyer.EventPay(mSession.getmUserID(),_payPrice,_payParams.getmItemName(),
						_payParams.getmItemId(),_payParams.getmCurrency());


				//返回给unity内容
				JSONObject obj = new JSONObject();
				try {
					obj.put("result", "onSuccess");
					obj.put("purchase_order", sdkOrder);
					obj.put("purchase_type", "online");
					obj.put("purchase_currency", _payParams.getmCurrency());
					obj.put("purchase_revenue", _payPrice);
					// Virtual coins are the integer part of the amount times ten; for example 4.99
					// gives intValue 4 and "40". Without an amount the key is left out.
					obj.put("purchase_virtualCoinAmount", _payParams.getmItemAmount() == null ? null
							: "" + _payParams.getmItemAmount().valueOfMoney().intValue() * 10);
					obj.put("purchase_goodsName", _payParams.getmItemName());
					obj.put("purchase_goodsNum", "1");
					obj.put("purchase_goodsId", _payParams.getmItemId());
					obj.put("purchase_level",_payParams.getmRoleInfo().getRoleLevel());

					Log.e(TAG, "pay call back: -- " + obj.toString());

				} catch (JSONException e) {
					e.printStackTrace();
				}

				sendMsg2Unity(mGameObject, CallbackType.PayCallback, ResultCode.Success.toString(),
						obj.toString());

				// ATS revenue is logged only when doPay managed to read a price.
				if(_payPrice != null) {
					ATS_PaySuccess(mSession, _payPrice);
				}

			}

			@Override
			public void onFail(String paramString) {
				Log.e(TAG, "IZenvovoPayCallBack onFail");
				JSONObject json = new JSONObject();
				try {
					json.put("pay", "onFail");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				sendMsg2Unity(mGameObject, CallbackType.PayCallback, ResultCode.Fail.toString(),
						json.toString());
			}

			@Override
			public void onCancel(String paramString) {
				Log.e(TAG, "IZenvovoPayCallBack onCancel");

				JSONObject json = new JSONObject();
				try {
					json.put("pay", "onCancel");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				sendMsg2Unity(mGameObject, CallbackType.PayCallback, ResultCode.Cancel.toString(),
						json.toString());

			}

			@Override
			public void onClosePayPage(String paramString1,
					String paramString2, String paramString3) {

				JSONObject json = new JSONObject();
				try {
					json.put("pay", "onClosePayPage");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Closing the pay page is reported with ResultCode.Unknown, because the page
				// closing does not say whether the payment went through.
				sendMsg2Unity(mGameObject, CallbackType.PayCallback, ResultCode.Unknown.toString(),
						json.toString());
			}

		});
	}

	private void requestPermission() {

		// Both the first-request rationale and the never-ask-again rationale use the same
		// "zenvovo_tip" string resource.
		ZenvovoPermissionsBuilder builder = new ZenvovoPermissionsBuilder(
				UnityPlayerActivity.this)
				.onZenvovoPermissionsCallbacks(new ZenvovoPermissionsCallbacks() {

					@Override
					public void onPermissionsGranted(int requestCode,
							List<String> perms) {
						Log.e(TAG, "onPermissionsGranted");
						Igaworks.PermissionsGrantedEvent();
						Appflyer.PermissionsGrantedEvent();

					}

					@Override
					public void onPermissionsDenied(int requestCode,
							List<String> perms) {
						Log.e(TAG, "onPermissionsDenied");

					}

					// Choosing exit from the permission flow finishes the activity and then kills
					// the process.
					@Override
					public void onExit() {
						Log.e(TAG, "onExit");
						finish();
						android.os.Process.killProcess(android.os.Process
								.myPid());

					}
				})
				.rationale4ReqPer(
						getResources().getString(
								ZenvovoRUtils
										.string(UnityPlayerActivity.this,
												"zenvovo_tip")))
				.rationale4NeverAskAgain(
						getResources().getString(
								ZenvovoRUtils
										.string(UnityPlayerActivity.this,
												"zenvovo_tip")));

		// One request code, taken from the READ_EXTERNAL_STORAGE offset, covers all four
		// permissions requested together below.
		builder.requestCode(ZenvovoPermissionsRequestCodeOffset.READ_EXTERNAL_STORAGE
				.toRequestCode());
		mZenvovoPermissionsManager = builder.build();
		// The built manager is kept in the field so that later permission and activity results can
		// be routed back to it.
		mZenvovoPermissionsManager.requestPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void CopyToClipboard(Activity context,String url){

		// The URL is used as both the clip label and the clip text.
		ClipData myclipData = ClipData.newPlainText(url,url);
		ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
		myClipboard.setPrimaryClip(myclipData);
	}

	public static void OpenMarket(Activity context,String url){
		// Opens the URL with a generic VIEW intent; startActivity throws ActivityNotFoundException
		// when nothing on the device can handle it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
	}


}
