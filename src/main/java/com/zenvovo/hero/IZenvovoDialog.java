/*
 * Receives the permission dialog's confirm and exit clicks, after it closes.
 */
package com.zenvovo.hero;

public interface IZenvovoDialog {
	void onConfirm();

	void onExit();
}
