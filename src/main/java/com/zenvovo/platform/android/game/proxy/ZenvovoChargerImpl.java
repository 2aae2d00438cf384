/*
 * Turns a Zenvovo pay request into a SuperSYSDK PayParams and starts payment on the UI thread. The
 * request is stored in zenvovoPayParams so that the pay listener in ZenvovoActivityStubImpl can
 * read the order id, extras and ORDER_STRING when the SDK reports back. A newer pay call replaces
 * it, and results reach the game through the pay callback held by BaseZenvovoGameSdkProxy.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zenvovo.platform.android.game.proxy.pay.ZenvovoPayParams;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoRoleInfo;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoChargerManager;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.ssy185.sdk.PayParams;
import com.ssy185.sdk.SuperSYSDK;

/**
 * 
 * Funcell支付接口实现
 * 
 */
public class ZenvovoChargerImpl implements IZenvovoChargerManager {

	/**
	 * 支付参数
	 */
	private ZenvovoPayParams zenvovoPayParams;

	private String TAG = this.getClass().getName();

	private static ZenvovoChargerImpl mInstance = null;

	public static ZenvovoChargerImpl getInstance() {
		if (mInstance == null) {
			synchronized (ZenvovoChargerImpl.class) {
				if (mInstance == null) {
					mInstance = new ZenvovoChargerImpl();
				}
			}
		}
		return mInstance;
	}

	@Override
	public ZenvovoPayParams GetPayParams() {
		// Returns null until the first pay call has stored a request.
		return zenvovoPayParams;
	}

	@Deprecated
	@Override
	public void pay(Context activity, ZenvovoPayParams payParams) {
	}

	@Override
	public void pay(final Activity ctx, ZenvovoPayParams payParams, IZenvovoPayCallBack iZenvovoPayCallBack) {
		Log.e(TAG, "****invoke--pay");
		float price;
		String productId, productName, productDesc;
		ZenvovoRoleInfo roleInfo;
		// 接收数据
		this.zenvovoPayParams = payParams;
		String orderString = payParams.getmBundle().getString("ORDER_STRING");
		productName = payParams.getmBundle().getString("PAY_ITEM_NAME");
		productId = payParams.getmBundle().getString("PAY_ITEM_STRING");
		// Bundle.getFloat returns 0 when MONEY is absent.
		price = payParams.getmBundle().getFloat("MONEY");
		// The description reuses PAY_ITEM_NAME, so the product name and description are always the
		// same.
		productDesc = payParams.getmBundle().getString("PAY_ITEM_NAME");
		roleInfo = payParams.getmRoleInfo();
		// 对数据进行分装
		final PayParams sdkParams = new PayParams();
		sdkParams.setProductId(productId);
		sdkParams.setProductName(productName);
		sdkParams.setProductDesc(productDesc);
		sdkParams.setPrice(price);

		sdkParams.setBuyNum(1);
		// The gold balance and role level are strings parsed with parseInt; a value like "12.5"
		// throws NumberFormatException out of pay before the SDK is called.
		sdkParams.setCoinNum(Integer.parseInt(roleInfo.getGameGoldBalance()));
		sdkParams.setServerId(roleInfo.getServerId());
		sdkParams.setServerName(roleInfo.getServerName());
		sdkParams.setRoleId(roleInfo.getRoleId());
		sdkParams.setRoleName(roleInfo.getRoleName());
		sdkParams.setRoleLevel(Integer.parseInt(roleInfo.getRoleLevel()));
		sdkParams.setVip(roleInfo.getVipLevel());
		// ORDER_STRING travels to the SDK as the extension.
		sdkParams.setExtension(orderString);
		Log.e(TAG, "@@@@productId:" + productId + ",productName:" + productName + ",productDesc:" + productDesc
				+ ",price:" + price + ",mOrder:" + orderString + ",payParams:" + sdkParams);
		// sdkParams is final so the posted runnable can capture it; the SDK pay call runs on the UI
		// thread.
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SuperSYSDK.getInstance().pay(ctx, sdkParams);
			}
		});
	}

}
