/*
 * Role data kinds: creation, level-up, or server role info.
 */
package com.zenvovo.platform.android.game.proxy.data;

public enum ZenvovoDataTypes {
	DATA_CREATE_ROLE, DATA_ROLE_LEVELUP, DATA_SERVER_ROLE_INFO
}
