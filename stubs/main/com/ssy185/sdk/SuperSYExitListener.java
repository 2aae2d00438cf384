/*
 * Stand-in for the channel SDK's exit listener (the SDK is not here).
 */
package com.ssy185.sdk;

public interface SuperSYExitListener {
	void onGameExit();
}
