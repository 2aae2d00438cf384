/*
 * Maps Zenvovo game-data events to SuperSYSDK extra-data submissions. setDatas picks one or two
 * integer data types for the event. updateData then reads role and server fields from the
 * container by fixed keys, builds a UserExtraData and submits it. Role creation submits type 1
 * then type 2, a level-up submits 4 and server role info submits 3; any other event submits
 * nothing.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.util.Log;

import com.zenvovo.platform.android.game.proxy.data.ZenvovoDataTypes;
import com.zenvovo.platform.android.game.proxy.data.IZenvovoDataManager;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.ssy185.sdk.SuperSYSDK;
import com.ssy185.sdk.UserExtraData;

/**
 * 游戏数据提交接口实现类
 * 
 * 
 */
public class ZenvovoDataManagerImpl implements IZenvovoDataManager {

	private String TAG = this.getClass().getSimpleName();

	private static ZenvovoDataManagerImpl instance;

	/*
	 * 参数容器
	 */
	public ParamsContainer container;

	public static ZenvovoDataManagerImpl getInstance() {
		if (instance == null) {
			synchronized (ZenvovoDataManagerImpl.class) {
				if (instance == null) {
					instance = new ZenvovoDataManagerImpl();
				}
			}
		}
		return instance;
	}

	@Override
	public void setDatas(final Activity ctx, ZenvovoDataTypes dataType, ParamsContainer container) {
		if (ZenvovoDataTypes.DATA_CREATE_ROLE == dataType) {
			// These are two separate submissions: the first carries only the server fields and the
			// second the full role record.
			updateData(ctx, container, 1);
			updateData(ctx, container, 2);
			return;
		}

		if (ZenvovoDataTypes.DATA_ROLE_LEVELUP == dataType) {
			updateData(ctx, container, 4);
			return;
		}
		if (ZenvovoDataTypes.DATA_SERVER_ROLE_INFO == dataType) {
			updateData(ctx, container, 3);
			return;
		}
		
	}

	private void updateData(final Activity ctx, ParamsContainer container, int dataType) {

		Log.e(TAG, "进入日志上报-等级变化roleLevelChageEvent");

		// The public container field keeps whatever container was passed most recently.
		this.container = container;

		// Every key is read before any parsing; any exception, such as a non-numeric server
		// number, is logged and that submission is skipped.
		try {
			String role_id = container.getString("role_id");
			Log.i(TAG, "role_id " + role_id);
			String role_name = container.getString("role_name");
			Log.i(TAG, "role_name " + role_name);
			String serverno = container.getString("serverno");
			Log.i(TAG, "serverno " + serverno);
			String server_name = container.getString("server_name");
			Log.i(TAG, "server_name " + server_name);
			String role_level = container.getString("role_level");
			Log.i(TAG, "role_level " + role_level);
			String role_gamegold_balance = container.getString("role_gamegold_balance");
			Log.i(TAG, "role_gamegold_balance " + role_gamegold_balance);
			String role_creat_time = container.getString("role_creat_time");
			Log.i(TAG, "role_creat_time " + role_creat_time);
			String role_upgrade_time = container.getString("role_upgrade_time");
			Log.i(TAG, "role_upgrade_time " + role_upgrade_time);
			String role_vip_level = container.getString("role_vip_level");
			Log.i(TAG, "role_vip_level " + role_vip_level);
			// 日志上报
			final UserExtraData userExtraData = new UserExtraData();
			userExtraData.setDataType(dataType);
			// Type 1 sends only the server id and name; the role fields read above are not sent.
			if (dataType == 1) {
				userExtraData.setServerID(Integer.parseInt(serverno));
				userExtraData.setServerName(server_name);
				SuperSYSDK.getInstance().submitExtraData(userExtraData);
			} else {
				if (dataType == 2) {
					// For type 2 the creation time fills both timestamps, so role_creat_time
					// "1234" sets level-up and create time to 1234.
					userExtraData.setRoleLevelUpTime(Long.parseLong(role_creat_time));
					userExtraData.setRoleCreateTime(Long.parseLong(role_creat_time));
				} else {
					// Types 3 and 4 take the level-up time from role_upgrade_time and keep the
					// creation time separate.
					userExtraData.setRoleLevelUpTime(Long.parseLong(role_upgrade_time));
					userExtraData.setRoleCreateTime(Long.parseLong(role_creat_time));
				}
				userExtraData.setServerID(Integer.parseInt(serverno));
				userExtraData.setServerName(server_name);
				userExtraData.setRoleID(role_id);
				userExtraData.setRoleName(role_name);
				userExtraData.setRoleLevel(role_level);
				// The gold balance must be an integer string; "10.5" throws, and nothing is
				// submitted for this type.
				userExtraData.setMoneyNum(Integer.parseInt(role_gamegold_balance));
				userExtraData.setVip(role_vip_level);
				SuperSYSDK.getInstance().submitExtraData(userExtraData);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

}
