/*
 * The platform params that the manifest gives as meta-data, each under its constant's name.
 */
package com.zenvovo.platform.android.game.proxy.init;

public enum PlatformParamsType {
	PlatformType, ClientId
}
