package com.zennotro.dxcyry;

public final class R {
	public static final class xml
	{
		public static final int file_paths=0x7f070000;
	}

	public static final class style {
		public static final int UnityThemeSelector = 2131034112;
	}

	public static final class string {
		public static final int ZENVOVO_CHANNEL_TEST=0x7f040006;
		public static final int ZENVOVO_LOGIN_FLAG_TEST=0x7f040007;
		public static final int ZENVOVO_NOT_LOGIN_FLAG_TEST=0x7f040008;
		public static final int app_name = 2130968576;
		public static final int zenvovo_checknetwork=0x7f040009;
		public static final int zenvovo_delaypay=0x7f04000a;
		public static final int zenvovo_dialog_permission_comfirm = 2130968577;
		public static final int zenvovo_dialog_permission_exit = 2130968578;
		public static final int zenvovo_dialog_permission_setting = 2130968579;
		public static final int zenvovo_dialog_permission_tip = 2130968580;
		public static final int zenvovo_getorderfail=0x7f04000b;
		public static final int zenvovo_networkerror=0x7f04000c;
		public static final int zenvovo_pay_maxnum_error=0x7f04000d;
		public static final int zenvovo_permission = 2130968581;
		public static final int zenvovo_startpay=0x7f04000e;
		public static final int zenvovo_submitfail=0x7f04000f;
		public static final int zenvovo_tip=0x7f040010;
		public static final int title_activity_launcher=0x7f040011;
	}

	public static final class layout {
		public static final int dialog=0x7f030000;
		public static final int dialog_loading=0x7f030003;
		public static final int fun_error_page=0x7f030001;
		public static final int fun_permission_dialog=0x7f030002;
		public static final int zc_dialog_conflict=0x7f030004;
		public static final int zc_dialog_exit=0x7f030005;
		public static final int zc_dialog_loading=0x7f030006;
		public static final int zc_dialog_notice=0x7f030007;
		public static final int zc_dialog_permission=0x7f030008;
	}

	public static final class id {
		public static final int comfirm_tv=0x7f060009;
		public static final int conflict_login_btn=0x7f06000f;
		public static final int conflict_login_layout=0x7f06000d;
		public static final int conflict_login_username=0x7f06000e;
		public static final int content_tv=0x7f060008;
		public static final int exit_tv=0x7f06000a;
		public static final int fun_error_page_back_game_btn=0x7f060005;
		public static final int fun_error_page_btn=0x7f060006;
		public static final int fun_error_page_head_relativelayout=0x7f060003;
		public static final int fun_error_page_hint_msg_tv=0x7f060004;
		public static final int fun_error_page_linearlayout=0x7f060002;
		public static final int password=0x7f060001;
		public static final int setting_tv=0x7f06000b;
		public static final int textView=0x7f06000c;
		public static final int tip_tv=0x7f060007;
		public static final int username=0x7f060000;
		public static final int zc_dialog_exit_btnl=0x7f060012;
		public static final int zc_dialog_exit_btnr=0x7f060013;
		public static final int zc_dialog_exit_desc=0x7f060010;
		public static final int zc_dialog_exit_img=0x7f060011;
		public static final int zc_dialog_notice_btn=0x7f060016;
		public static final int zc_dialog_notice_btn_layout=0x7f060017;
		public static final int zc_dialog_notice_btnl=0x7f060018;
		public static final int zc_dialog_notice_btnr=0x7f060019;
		public static final int zc_dialog_notice_desc=0x7f060015;
		public static final int zc_dialog_notice_title=0x7f060014;
		public static final int zc_dialog_perimission_btnl=0x7f06001b;
		public static final int zc_dialog_perimission_btnr=0x7f06001c;
		public static final int zc_dialog_perimission_desc=0x7f06001a;
	}

	public static final class drawable {
		public static final int animator_progress_bar=0x7f020009;
		public static final int app_banner=0x7f020000;
		public static final int app_icon=0x7f020001;
		public static final int fun_error_page=0x7f020002;
		public static final int fun_error_page_bg=0x7f020003;
		public static final int fun_top_bg=0x7f020004;
		public static final int fun_top_button_default=0x7f020005;
		public static final int zenvovo_demo_background=0x7f020006;
		public static final int ic_launcher=0x7f020007;
		public static final int selector_button=0x7f02000a;
		public static final int shape_dialog_loading_background=0x7f02000b;
		public static final int shape_stroke_4ac553_3r=0x7f02000c;
		public static final int unity_static_splash=0x7f020008;
		public static final int zc_drawable_login_bg=0x7f02000d;
		public static final int zc_shape_solid_00af66_3r=0x7f02000e;
		public static final int zc_shape_solid_ffffff_5r=0x7f02000f;
		public static final int zc_shape_solid_ffffff_tlr_5r=0x7f020010;
	}

	public static final class attr {
	}


}
