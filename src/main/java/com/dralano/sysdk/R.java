package com.dralano.sysdk;

public final class R {
	public static final class xml{
		public static final int file_paths=0x7f070000;
	}

	public static final class style {
		public static final int UnityThemeSelector=0x7f050000;
	}

	public static final class string {
		public static final int ZENVOVO_CHANNEL_TEST=0x7f040006;
		public static final int ZENVOVO_LOGIN_FLAG_TEST=0x7f040007;
		public static final int ZENVOVO_NOT_LOGIN_FLAG_TEST=0x7f040008;
		public static final int app_name=0x7f040000;
		public static final int zenvovo_checknetwork=0x7f040009;
		public static final int zenvovo_delaypay=0x7f04000a;
		public static final int zenvovo_dialog_permission_comfirm=0x7f040001;
		public static final int zenvovo_dialog_permission_exit=0x7f040002;
		public static final int zenvovo_dialog_permission_setting=0x7f040003;
		public static final int zenvovo_dialog_permission_tip=0x7f040004;
		public static final int zenvovo_getorderfail=0x7f04000b;
		public static final int zenvovo_networkerror=0x7f04000c;
		public static final int zenvovo_pay_maxnum_error=0x7f04000d;
		public static final int zenvovo_permission=0x7f040005;
		public static final int zenvovo_startpay=0x7f04000e;
		public static final int zenvovo_submitfail=0x7f04000f;
		public static final int zenvovo_tip=0x7f040010;
		public static final int title_activity_launcher=0x7f040011;
	}

	public static final class layout {
		public static final int dialog=0x7f030000;
		public static final int fun_error_page=0x7f030001;
		public static final int fun_permission_dialog=0x7f030002;
	}

	public static final class id {
		public static final int comfirm_tv=0x7f060009;
		public static final int content_tv=0x7f060008;
		public static final int exit_tv=0x7f06000a;
		public static final int fun_error_page_back_game_btn=0x7f060005;
		public static final int fun_error_page_btn=0x7f060006;
		public static final int fun_error_page_head_relativelayout=0x7f060003;
		public static final int fun_error_page_hint_msg_tv=0x7f060004;
		public static final int fun_error_page_linearlayout=0x7f060002;
		public static final int password=0x7f060001;
		public static final int setting_tv=0x7f06000b;
		public static final int tip_tv=0x7f060007;
		public static final int username=0x7f060000;
	}

	public static final class drawable {
		public static final int app_banner=0x7f020000;
		public static final int app_icon=0x7f020001;
		public static final int fun_error_page=0x7f020002;
		public static final int fun_error_page_bg=0x7f020003;
		public static final int fun_top_bg=0x7f020004;
		public static final int fun_top_button_default=0x7f020005;
		public static final int zenvovo_demo_background=0x7f020006;
		public static final int ic_launcher=0x7f020007;
		public static final int unity_static_splash=0x7f020008;
	}

	public static final class attr {
	}
}
