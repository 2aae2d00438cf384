/*
 * One pay request, filled from the pay JSON that the game sends. The bundle carries the values that
 * the channel's charger reads; ZenvovoGameSdkProxy.Pay fills it.
 */
package com.zenvovo.platform.android.game.proxy.pay;

import android.os.Bundle;

public class ZenvovoPayParams {
	private String mOrderId;
	private String mItemId;
	private String mItemName;
	private ItemAmount mItemAmount;
	private String mCurrency;
	private String mExtrasParams;
	private ZenvovoRoleInfo mRoleInfo;
	private final Bundle mBundle = new Bundle();

	/**
	 * The price of the item.
	 */
	public static class ItemAmount {
		private final double money;

		public ItemAmount(double money) {
			this.money = money;
		}

		public Number valueOfMoney() {
			return money;
		}
	}

	public String getmOrderId() {
		return mOrderId;
	}

	public void setmOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}

	public String getmItemId() {
		return mItemId;
	}

	public void setmItemId(String mItemId) {
		this.mItemId = mItemId;
	}

	public String getmItemName() {
		return mItemName;
	}

	public void setmItemName(String mItemName) {
		this.mItemName = mItemName;
	}

	/**
	 * Null until a price is set.
	 */
	public ItemAmount getmItemAmount() {
		return mItemAmount;
	}

	public void setmItemAmount(double price) {
		this.mItemAmount = new ItemAmount(price);
	}

	public String getmCurrency() {
		return mCurrency;
	}

	public void setmCurrency(String mCurrency) {
		this.mCurrency = mCurrency;
	}

	public String getmExtrasParams() {
		return mExtrasParams;
	}

	public void setmExtrasParams(String mExtrasParams) {
		this.mExtrasParams = mExtrasParams;
	}

	public ZenvovoRoleInfo getmRoleInfo() {
		return mRoleInfo;
	}

	public void setmRoleInfo(ZenvovoRoleInfo mRoleInfo) {
		this.mRoleInfo = mRoleInfo;
	}

	public Bundle getmBundle() {
		return mBundle;
	}
}
