package com.selvovia.now;

public final class R {
	
	public R() {
	}	

	public static final class styleable {
		public static final int AdsAttrs[];
		public static final int LoadingImageView[];
		public static final int SignInButton[];
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;

		static {
			AdsAttrs = (new int[] {
				0x7f010000, 0x7f010001, 0x7f010002
			});
			LoadingImageView = (new int[] {
				0x7f010003, 0x7f010004, 0x7f010005
			});
			SignInButton = (new int[] {
				0x7f010006, 0x7f010007, 0x7f010008
			});
		}
	}

	public static final class style {
		public static final int MyTabStyle = 0x7f090000;
		public static final int Theme_IAPTheme = 0x7f090001;

		public style() {
		}
	}

	public static final class string {
		public static final int Banner_Id = 0x7f05001b;
		public static final int Interstitial_Id = 0x7f05001c;
		public static final int Tab_1 = 0x7f05001d;
		public static final int Tab_2 = 0x7f05001e;
		public static final int about = 0x7f05001f;
		public static final int accept = 0x7f050000;
		public static final int alarm = 0x7f050020;
		public static final int app_name = 0x7f050021;
		public static final int apps_link = 0x7f050022;
		public static final int clips_link = 0x7f050023;
		public static final int common_google_play_services_enable_button = 0x7f050001;
		public static final int common_google_play_services_enable_text = 0x7f050002;
		public static final int common_google_play_services_enable_title = 0x7f050003;
		public static final int common_google_play_services_install_button = 0x7f050004;
		public static final int common_google_play_services_install_text = 0x7f050005;
		public static final int common_google_play_services_install_title = 0x7f050006;
		public static final int common_google_play_services_notification_ticker = 0x7f050007;
		public static final int common_google_play_services_unknown_issue = 0x7f050008;
		public static final int common_google_play_services_unsupported_text = 0x7f050009;
		public static final int common_google_play_services_update_button = 0x7f05000a;
		public static final int common_google_play_services_update_text = 0x7f05000b;
		public static final int common_google_play_services_update_title = 0x7f05000c;
		public static final int common_google_play_services_updating_text = 0x7f05000d;
		public static final int common_google_play_services_wear_update_text = 0x7f05000e;
		public static final int common_open_on_phone = 0x7f05000f;
		public static final int common_signin_button_text = 0x7f050010;
		public static final int common_signin_button_text_long = 0x7f050011;
		public static final int create_calendar_message = 0x7f050012;
		public static final int create_calendar_title = 0x7f050013;
		public static final int debug_menu_ad_information = 0x7f050014;
		public static final int debug_menu_creative_preview = 0x7f050015;
		public static final int debug_menu_title = 0x7f050016;
		public static final int debug_menu_troubleshooting = 0x7f050017;
		public static final int decline = 0x7f050018;
		public static final int dialog_close_message = 0x7f050024;
		public static final int dialog_close_message_cancel = 0x7f050025;
		public static final int dialog_close_message_yes = 0x7f050026;
		public static final int dialog_internet_required = 0x7f050027;
		public static final int dialog_internet_required_cancel = 0x7f050028;
		public static final int dialog_internet_required_try = 0x7f050029;
		public static final int google_play_uri = 0x7f05002a;
		public static final int hello = 0x7f05002b;
		public static final int longinfo = 0x7f05002c;
		public static final int notification = 0x7f05002d;
		public static final int package_name = 0x7f05002e;
		public static final int rating_screen_next_button = 0x7f05002f;
		public static final int rating_screen_text = 0x7f050030;
		public static final int ringtone = 0x7f050031;
		public static final int settings_link = 0x7f050032;
		public static final int store_picture_message = 0x7f050019;
		public static final int store_picture_title = 0x7f05001a;
		public static final int trial_text = 0x7f050033;

		public string() {
		}
	}

	public static final class mipmap {
		public static final int ic_launcher = 0x7f030000;

		public mipmap() {
		}
	}

	public static final class menu {
		public static final int cmenu = 0x7f0a0000;
		public static final int popup = 0x7f0a0001;

		public menu() {
		}
	}

	public static final class layout {
		public static final int about = 0x7f040000;
		public static final int activity_intro = 0x7f040001;
		public static final int activity_rating = 0x7f040002;
		public static final int activity_suggested_app = 0x7f040003;
		public static final int grid = 0x7f040004;
		public static final int item_app = 0x7f040005;
		public static final int main = 0x7f040006;

		public layout() {
		}
	}

	public static final class integer {
		public static final int google_play_services_version = 0x7f080000;

		public integer() {
		}
	}

	public static final class id {
		public static final int about = 0x7f0b0018;
		public static final int adView = 0x7f0b000f;
		public static final int adjust_height = 0x7f0b0000;
		public static final int adjust_width = 0x7f0b0001;
		public static final int auto = 0x7f0b0006;
		public static final int btn_ok = 0x7f0b0010;
		public static final int dark = 0x7f0b0007;
		public static final int description = 0x7f0b0016;
		public static final int grid = 0x7f0b0012;
		public static final int icon_only = 0x7f0b0003;
		public static final int imageview = 0x7f0b0017;
		public static final int light = 0x7f0b0008;
		public static final int list_of_apps = 0x7f0b0011;
		public static final int main_wrapper = 0x7f0b000a;
		public static final int menu_alarm = 0x7f0b001b;
		public static final int menu_notification = 0x7f0b001a;
		public static final int menu_ringtone = 0x7f0b0019;
		public static final int none = 0x7f0b0002;
		public static final int rating_application_icon = 0x7f0b000d;
		public static final int rating_five_stars = 0x7f0b000c;
		public static final int rating_screen_next_button = 0x7f0b000e;
		public static final int rating_wrapper = 0x7f0b000b;
		public static final int standard = 0x7f0b0004;
		public static final int text = 0x7f0b0015;
		public static final int thumbnail = 0x7f0b0014;
		public static final int title = 0x7f0b0009;
		public static final int trial_text = 0x7f0b0013;
		public static final int wide = 0x7f0b0005;

		public id() {
		}
	}

	public static final class drawable {
		public static final int common_full_open_on_phone = 0x7f020000;
		public static final int common_google_signin_btn_icon_dark = 0x7f020001;
		public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020002;
		public static final int common_google_signin_btn_icon_dark_focused = 0x7f020003;
		public static final int common_google_signin_btn_icon_dark_normal = 0x7f020004;
		public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020005;
		public static final int common_google_signin_btn_icon_light = 0x7f020006;
		public static final int common_google_signin_btn_icon_light_disabled = 0x7f020007;
		public static final int common_google_signin_btn_icon_light_focused = 0x7f020008;
		public static final int common_google_signin_btn_icon_light_normal = 0x7f020009;
		public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000a;
		public static final int common_google_signin_btn_text_dark = 0x7f02000b;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f02000c;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f02000d;
		public static final int common_google_signin_btn_text_dark_normal = 0x7f02000e;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f02000f;
		public static final int common_google_signin_btn_text_light = 0x7f020010;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f020011;
		public static final int common_google_signin_btn_text_light_focused = 0x7f020012;
		public static final int common_google_signin_btn_text_light_normal = 0x7f020013;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f020014;
		public static final int header = 0x7f020015;
		public static final int ic_android = 0x7f020016;
		public static final int ic_five_stars = 0x7f020017;
		public static final int icon = 0x7f020018;
		public static final int tab_focus = 0x7f020019;
		public static final int tab_indicator = 0x7f02001a;
		public static final int tab_info = 0x7f02001b;
		public static final int tab_info_dark = 0x7f02001c;
		public static final int tab_info_light = 0x7f02001d;
		public static final int tab_press = 0x7f02001e;
		public static final int tab_selected = 0x7f02001f;
		public static final int tab_text_selector = 0x7f020020;
		public static final int tab_unselected = 0x7f020021;

		public drawable() {
		}
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
		public static final int corner_radius = 0x7f060002;
		public static final int rating_screen_icon_size = 0x7f060003;
		public static final int rating_screen_image_height = 0x7f060004;
		public static final int tab_space = 0x7f060005;
		public static final int tab_space_plus1 = 0x7f060006;
		public static final int tab_space_top = 0x7f060007;

		public dimen() {
		}
	}

	public static final class color {
		public static final int app_background = 0x7f070000;
		public static final int common_google_signin_btn_text_dark = 0x7f07000d;
		public static final int common_google_signin_btn_text_dark_default = 0x7f070001;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f070002;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f070003;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f070004;
		public static final int common_google_signin_btn_text_light = 0x7f07000e;
		public static final int common_google_signin_btn_text_light_default = 0x7f070005;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f070006;
		public static final int common_google_signin_btn_text_light_focused = 0x7f070007;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f070008;
		public static final int dark_red = 0x7f070009;
		public static final int light_red = 0x7f07000a;
		public static final int text_tab_selected = 0x7f07000b;
		public static final int text_tab_unselected = 0x7f07000c;

		public color() {
		}
	}

	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		public static final int buttonSize = 0x7f010006;
		public static final int circleCrop = 0x7f010005;
		public static final int colorScheme = 0x7f010007;
		public static final int imageAspectRatio = 0x7f010004;
		public static final int imageAspectRatioAdjust = 0x7f010003;
		public static final int scopeUris = 0x7f010008;

		public attr() {
		}
	}
}
