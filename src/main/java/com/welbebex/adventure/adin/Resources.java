/*
 * Maps resource names to integer IDs, with one nested class per resource kind. This lets code
 * refer by name to attributes, colors, drawables, view IDs, layouts, strings, styles, XML files
 * and styleable attribute sets. Every value is a compile-time constant, and within each nested
 * class all IDs share the same upper 16 bits and differ only in the low bits. Styleable pairs each
 * attribute array with index constants that give an attribute's position in that array. This ties
 * each index back to an ID in Attr.
 */
package com.welbebex.adventure.adin;

/**
 * The nested classes named String and Integer shadow java.lang.String and java.lang.Integer inside
 * this class. Code written here must use the full names to reach the standard types.
 */
public final class Resources {
	/**
	 * Nine attribute IDs fill 0x7f010000 to 0x7f010008 without gaps. Their order does not follow
	 * the listing: imageAspectRatioAdjust (0x7f010003) comes before imageAspectRatio (0x7f010004).
	 * Each consecutive group of three is one Styleable array.
	 */
	public static final class Attr {
		/**
		 * adSize, adSizes and adUnitId are 0x7f010000 to 0x7f010002, exactly the three elements of
		 * Styleable.AdsAttrs.
		 */
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		public static final int buttonSize = 0x7f010006;
		public static final int circleCrop = 0x7f010005;
		public static final int colorScheme = 0x7f010007;
		public static final int imageAspectRatio = 0x7f010004;
		public static final int imageAspectRatioAdjust = 0x7f010003;
		public static final int scopeUris = 0x7f010008;
	}

	/**
	 * Twenty-two color IDs fill 0x7f060000 to 0x7f060015 without gaps. The four sign-in text
	 * colors without a state suffix take the last four, 0x7f060012 to 0x7f060015, after the state
	 * variants and custom_theme_color (0x7f060011).
	 */
	public static final class Color {
		public static final int common_action_bar_splitter = 0x7f060000;
		public static final int common_google_signin_btn_text_dark = 0x7f060012;
		public static final int common_google_signin_btn_text_dark_default = 0x7f060001;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f060002;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f060003;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f060004;
		public static final int common_google_signin_btn_text_light = 0x7f060013;
		public static final int common_google_signin_btn_text_light_default = 0x7f060005;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f060006;
		public static final int common_google_signin_btn_text_light_focused = 0x7f060007;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f060008;
		public static final int common_plus_signin_btn_text_dark = 0x7f060014;
		public static final int common_plus_signin_btn_text_dark_default = 0x7f060009;
		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f06000a;
		public static final int common_plus_signin_btn_text_dark_focused = 0x7f06000b;
		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f06000c;
		public static final int common_plus_signin_btn_text_light = 0x7f060015;
		public static final int common_plus_signin_btn_text_light_default = 0x7f06000d;
		public static final int common_plus_signin_btn_text_light_disabled = 0x7f06000e;
		public static final int common_plus_signin_btn_text_light_focused = 0x7f06000f;
		public static final int common_plus_signin_btn_text_light_pressed = 0x7f060010;
		public static final int custom_theme_color = 0x7f060011;
	}

	/**
	 * Forty-three drawable IDs run from 0x7f020000 to 0x7f02002a in the listed order, one per
	 * entry, ending with ic_launcher.
	 */
	public static final class Drawable {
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
		public static final int common_ic_googleplayservices = 0x7f020015;
		public static final int common_plus_signin_btn_icon_dark = 0x7f020016;
		public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020017;
		public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020018;
		public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020019;
		public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02001a;
		public static final int common_plus_signin_btn_icon_light = 0x7f02001b;
		public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02001c;
		public static final int common_plus_signin_btn_icon_light_focused = 0x7f02001d;
		public static final int common_plus_signin_btn_icon_light_normal = 0x7f02001e;
		public static final int common_plus_signin_btn_icon_light_pressed = 0x7f02001f;
		public static final int common_plus_signin_btn_text_dark = 0x7f020020;
		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020021;
		public static final int common_plus_signin_btn_text_dark_focused = 0x7f020022;
		public static final int common_plus_signin_btn_text_dark_normal = 0x7f020023;
		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020024;
		public static final int common_plus_signin_btn_text_light = 0x7f020025;
		public static final int common_plus_signin_btn_text_light_disabled = 0x7f020026;
		public static final int common_plus_signin_btn_text_light_focused = 0x7f020027;
		public static final int common_plus_signin_btn_text_light_normal = 0x7f020028;
		public static final int common_plus_signin_btn_text_light_pressed = 0x7f020029;
		public static final int ic_launcher = 0x7f02002a;
	}

	/**
	 * Ten view IDs occupy 0x7f090000 to 0x7f090009. The names are listed alphabetically, so the
	 * numbers are out of order; for example, none is 0x7f090002 and standard is 0x7f090004.
	 */
	public static final class Id {
		public static final int adjust_height = 0x7f090000;
		public static final int adjust_width = 0x7f090001;
		public static final int auto = 0x7f090006;
		public static final int dark = 0x7f090007;
		public static final int icon_only = 0x7f090003;
		public static final int imageView1 = 0x7f090009;
		public static final int light = 0x7f090008;
		public static final int none = 0x7f090002;
		public static final int standard = 0x7f090004;
		public static final int wide = 0x7f090005;
	}

	/**
	 * The 0x7f07 block holds only this single entry.
	 */
	public static final class Integer {
		public static final int google_play_services_version = 0x7f070000;
	}

	/**
	 * The 0x7f03 block holds only widget_layout.
	 */
	public static final class Layout {
		public static final int widget_layout = 0x7f030000;
	}

	/**
	 * Sixty-four string IDs span 0x7f050000 to 0x7f05003f. The common_ entries take 0x7f050000 to
	 * 0x7f05001e. The remaining texts start at accept (0x7f05001f) and run in alphabetical order
	 * to unlock_all_levels at 0x7f05003f.
	 */
	public static final class String {
		public static final int accept = 0x7f05001f;
		public static final int app_name = 0x7f050020;
		public static final int coins = 0x7f050021;
		public static final int common_google_play_services_api_unavailable_text = 0x7f050000;
		public static final int common_google_play_services_enable_button = 0x7f050001;
		public static final int common_google_play_services_enable_text = 0x7f050002;
		public static final int common_google_play_services_enable_title = 0x7f050003;
		public static final int common_google_play_services_install_button = 0x7f050004;
		public static final int common_google_play_services_install_text_phone = 0x7f050005;
		public static final int common_google_play_services_install_text_tablet = 0x7f050006;
		public static final int common_google_play_services_install_title = 0x7f050007;
		public static final int common_google_play_services_invalid_account_text = 0x7f050008;
		public static final int common_google_play_services_invalid_account_title = 0x7f050009;
		public static final int common_google_play_services_network_error_text = 0x7f05000a;
		public static final int common_google_play_services_network_error_title = 0x7f05000b;
		public static final int common_google_play_services_notification_ticker = 0x7f05000c;
		public static final int common_google_play_services_resolution_required_text = 0x7f05000d;
		public static final int common_google_play_services_resolution_required_title = 0x7f05000e;
		public static final int common_google_play_services_restricted_profile_text = 0x7f05000f;
		public static final int common_google_play_services_restricted_profile_title = 0x7f050010;
		public static final int common_google_play_services_sign_in_failed_text = 0x7f050011;
		public static final int common_google_play_services_sign_in_failed_title = 0x7f050012;
		public static final int common_google_play_services_unknown_issue = 0x7f050013;
		public static final int common_google_play_services_unsupported_text = 0x7f050014;
		public static final int common_google_play_services_unsupported_title = 0x7f050015;
		public static final int common_google_play_services_update_button = 0x7f050016;
		public static final int common_google_play_services_update_text = 0x7f050017;
		public static final int common_google_play_services_update_title = 0x7f050018;
		public static final int common_google_play_services_updating_text = 0x7f050019;
		public static final int common_google_play_services_updating_title = 0x7f05001a;
		public static final int common_google_play_services_wear_update_text = 0x7f05001b;
		public static final int common_open_on_phone = 0x7f05001c;
		public static final int common_signin_button_text = 0x7f05001d;
		public static final int common_signin_button_text_long = 0x7f05001e;
		public static final int count_down_scene_text = 0x7f050022;
		public static final int create_calendar_message = 0x7f050023;
		public static final int create_calendar_title = 0x7f050024;
		public static final int decline = 0x7f050025;
		public static final int game_finished = 0x7f050026;
		public static final int game_finished_title = 0x7f050027;
		public static final int gameover = 0x7f050028;
		public static final int highscore = 0x7f050029;
		public static final int hurry_up = 0x7f05002a;
		public static final int levelcomplete = 0x7f05002b;
		public static final int loading = 0x7f05002c;
		public static final int newhigh = 0x7f05002d;
		public static final int pause = 0x7f05002e;
		public static final int rate = 0x7f05002f;
		public static final int score = 0x7f050030;
		public static final int show_levels_count = 0x7f050031;
		public static final int store_lollipop = 0x7f050032;
		public static final int store_picture_message = 0x7f050033;
		public static final int store_picture_title = 0x7f050034;
		public static final int store_purchase_no_coins = 0x7f050035;
		public static final int store_purchase_successfull = 0x7f050036;
		public static final int store_shield = 0x7f050037;
		public static final int store_show_hidden = 0x7f050038;
		public static final int store_strawberry = 0x7f050039;
		public static final int store_unlock_world2 = 0x7f05003a;
		public static final int store_unlock_world3 = 0x7f05003b;
		public static final int store_unlock_world4 = 0x7f05003c;
		public static final int time = 0x7f05003d;
		public static final int timeout = 0x7f05003e;
		public static final int unlock_all_levels = 0x7f05003f;
	}

	/**
	 * Three style IDs, 0x7f080000 to 0x7f080002, in the listed order.
	 */
	public static final class Style {
		public static final int AppTheme = 0x7f080000;
		public static final int Theme_IAPTheme = 0x7f080001;
		public static final int Theme_NoBackground = 0x7f080002;
	}

	/**
	 * Two XML resource IDs, 0x7f040000 and 0x7f040001, in the listed order.
	 */
	public static final class Xml {
		public static final int app_widget_provider = 0x7f040000;
		public static final int my_wallpaper = 0x7f040001;
	}

	/**
	 * Each array lists one attribute set's Attr IDs in ascending order, and each index constant is
	 * a position in its own array, so an index is meaningful only with that array. For example,
	 * AdsAttrs_adUnitId is 2, and AdsAttrs[2] is 0x7f010002, the value of Attr.adUnitId.
	 */
	public static final class Styleable {
		public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		/**
		 * These indices are not in name order. LoadingImageView[0] is 0x7f010003, which is
		 * Attr.imageAspectRatioAdjust, so that index is 0, while circleCrop, at 0x7f010005, is 2.
		 */
		public static final int[] LoadingImageView = { 0x7f010003, 0x7f010004, 0x7f010005 };
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		/**
		 * SignInButton[0] to [2] hold 0x7f010006 to 0x7f010008, matching buttonSize, colorScheme
		 * and scopeUris at indices 0, 1 and 2.
		 */
		public static final int[] SignInButton = { 0x7f010006, 0x7f010007, 0x7f010008 };
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
	}
}
