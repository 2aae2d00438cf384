/*
 * The game role that pays, filled from the role JSON that the game sends with a pay request.
 */
package com.zenvovo.platform.android.game.proxy.pay;

/**
 * Plain holder with no checks: each setter stores whatever string it gets, null included, and each
 * getter returns null until its setter runs.
 */
public class ZenvovoRoleInfo {
	/**
	 * Numbers such as the gold balance and the levels are kept as text, and parsing them is left
	 * to whoever reads them; AppTest.ROLE sends them as JSON strings.
	 */
	private String gameGoldBalance;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String vipLevel;

	public String getGameGoldBalance() {
		return gameGoldBalance;
	}

	public void setGameGoldBalance(String gameGoldBalance) {
		this.gameGoldBalance = gameGoldBalance;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
}
