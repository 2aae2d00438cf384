/*
 * Stand-in for the Unity engine's player view (the engine is not here). It is an empty view that
 * takes every input event, and UnitySendMessage prints each message to the game's scripts as one
 * line on standard output: "UnitySendMessage <gameObject> <method> <message>".
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
	}

	public boolean injectEvent(InputEvent event) {
		return true;
	}

	public void configurationChanged(Configuration newConfig) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void quit() {
	}

	public void windowFocusChanged(boolean hasFocus) {
	}
}
