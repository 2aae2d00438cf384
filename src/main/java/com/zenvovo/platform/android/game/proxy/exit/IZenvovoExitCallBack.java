/*
 * Told which side ended the exit: the game or the channel.
 */
package com.zenvovo.platform.android.game.proxy.exit;

public interface IZenvovoExitCallBack {
	void onGameExit();

	void onChannelExit();
}
