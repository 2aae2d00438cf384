/*
 * Shares a photo through Android's share sheet, from the game's activity. The container names the
 * image file under "imagePath" and the text under "text".
 */
package com.zenvovo.platform.android.plugin;

import android.content.Intent;
import android.net.Uri;

import com.zenvovo.hero.UnityPlayerActivity;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.plugin.share.ZenvovoShareChannelType;
import com.zenvovo.platform.android.plugin.share.ZenvovoShareType;

import java.io.File;

public class ZenvovoSDKShare {
	private static ZenvovoSDKShare instance;

	public static ZenvovoSDKShare getInstance() {
		if (instance == null) {
			synchronized (ZenvovoSDKShare.class) {
				if (instance == null) {
					instance = new ZenvovoSDKShare();
				}
			}
		}
		return instance;
	}

	public void share(ZenvovoShareChannelType channel, ZenvovoShareType type, ParamsContainer container,
			Object callback) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/*");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(container.getString("imagePath"))));
		send.putExtra(Intent.EXTRA_TEXT, container.getString("text"));
		UnityPlayerActivity._contex.startActivity(Intent.createChooser(send, null));
	}
}
