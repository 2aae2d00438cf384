/*
 * Checks how role data sent through SetDatas reaches SuperSYSDK's submitExtraData, read from its
 * log, and how it reaches the analytics log. Every test logs in first, and this ROLE, with
 * snake_case keys, hides AppTest.ROLE.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataTest extends AppTest {
	/**
	 * The create time (100) and the upgrade time (200) differ, so the tests can tell which one
	 * gets submitted.
	 */
	private static final String ROLE = "{\"role_id\":\"R1\",\"role_name\":\"Hero\",\"serverno\":\"3\",\"server_name\":\"S3\","
			+ "\"role_level\":\"2\",\"role_gamegold_balance\":\"50\",\"role_creat_time\":\"100\","
			+ "\"role_upgrade_time\":\"200\",\"role_vip_level\":\"1\"}";

	@Test
	public void createRoleSubmitsTheServerThenTheRole() {
		login();
		activity.SetDatas("DATA_CREATE_ROLE", ROLE);
		// Creating a role submits two records: first dataType=1 with only the server, then
		// dataType=2 with the role, where both times are the create time, 100.
		assertTrue(log("SuperSYSDK"), log("SuperSYSDK").contains("submitExtraData UserExtraData{dataType=1, serverID=3, "
				+ "serverName=S3, roleID=null, roleName=null, roleLevel=null, roleLevelUpTime=0, roleCreateTime=0, "
				+ "moneyNum=0, vip=null}\nsubmitExtraData UserExtraData{dataType=2, serverID=3, serverName=S3, "
				+ "roleID=R1, roleName=Hero, roleLevel=2, roleLevelUpTime=100, roleCreateTime=100, moneyNum=50, vip=1}"));
		assertTrue(log("ZenvovoSDKAnalytics").contains("appflyer create_role {uid=guest1, role=R1_Hero}"));
	}

	@Test
	public void levelUpSubmitsTheUpgradeTimeAndTheLevel() {
		login();
		activity.SetDatas("DATA_ROLE_LEVELUP", ROLE);
		// Level-up submits dataType=4 with the upgrade time, 200, as roleLevelUpTime.
		assertTrue(log("SuperSYSDK").contains("{dataType=4, serverID=3, serverName=S3, roleID=R1, roleName=Hero, "
				+ "roleLevel=2, roleLevelUpTime=200, roleCreateTime=100, moneyNum=50, vip=1}"));
		assertTrue(log("ZenvovoSDKAnalytics").contains("ats level_achieved {userId=guest1, level=2}"));
		activity.SetDatas("DATA_SERVER_ROLE_INFO", ROLE);
		assertTrue(log("SuperSYSDK").contains("{dataType=3, serverID=3"));
	}

	@Test
	public void nonNumericServerSubmitsNothing() {
		login();
		// When serverno is not a number, neither record may be submitted, not even the first.
		activity.SetDatas("DATA_CREATE_ROLE", ROLE.replace("\"3\"", "\"S\""));
		assertFalse(log("SuperSYSDK").contains("submitExtraData"));
	}
}
