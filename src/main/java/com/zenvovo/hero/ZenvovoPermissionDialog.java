/*
 * The permission dialog on layout fun_permission_dialog: a title, a text, and an exit button beside
 * either the confirm button or, where Android will ask no more, a button that opens this app's page
 * in Android's settings. Confirm and exit close the dialog and tell the listener.
 */
package com.zenvovo.hero;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenvovo.platform.android.ZenvovoRUtils;

public class ZenvovoPermissionDialog extends Dialog {
	/**
	 * The request code under which the settings page opens; its result goes back to
	 * ZenvovoPermissionsManager.onActivityResult.
	 */
	public static final int REQUEST_SETTING = 0x5e7;

	private ZenvovoPermissionDialog(final Builder builder) {
		super(builder.context);
		final Context context = builder.context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ZenvovoRUtils.layout(context, "fun_permission_dialog"));
		setCancelable(false);
		text("tip_tv", string(context, "zenvovo_dialog_permission_tip"));
		text("content_tv", builder.content != null ? builder.content : string(context, builder.contentRes));
		TextView confirm = text("comfirm_tv", string(context, "zenvovo_dialog_permission_comfirm"));
		TextView exit = text("exit_tv", string(context, "zenvovo_dialog_permission_exit"));
		TextView setting = text("setting_tv", string(context, "zenvovo_dialog_permission_setting"));
		confirm.setVisibility(builder.confirmType ? View.VISIBLE : View.GONE);
		setting.setVisibility(builder.confirmType ? View.GONE : View.VISIBLE);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				builder.listener.onConfirm();
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				builder.listener.onExit();
			}
		});
		setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
						Uri.fromParts("package", context.getPackageName(), null));
				((Activity) context).startActivityForResult(intent, REQUEST_SETTING);
			}
		});
	}

	private static String string(Context context, String name) {
		return context.getString(ZenvovoRUtils.string(context, name));
	}

	private TextView text(String id, String text) {
		TextView view = findViewById(ZenvovoRUtils.id(getContext(), id));
		view.setText(text);
		return view;
	}

	public static class Builder {
		private boolean confirmType;
		private String contentRes;
		private String content;
		private Context context;
		private IZenvovoDialog listener;

		/**
		 * True shows the confirm button; false shows the settings button in its place.
		 */
		public Builder setConfirmType(boolean confirmType) {
			this.confirmType = confirmType;
			return this;
		}

		/**
		 * The name of the string resource that the dialog shows.
		 */
		public Builder setContentRes(String contentRes) {
			this.contentRes = contentRes;
			return this;
		}

		/**
		 * A text that the dialog shows in place of the string resource.
		 */
		public Builder setContent(String content) {
			this.content = content;
			return this;
		}

		public Builder setContext(Context context) {
			this.context = context;
			return this;
		}

		public Builder setListener(IZenvovoDialog listener) {
			this.listener = listener;
			return this;
		}

		public ZenvovoPermissionDialog build() {
			return new ZenvovoPermissionDialog(this);
		}
	}
}
