package com.privelia.banner;

public final class R {
	public static final class attr {
		public static final int banner_delayTime = 2130903097;
		public static final int banner_indicatorGravity = 2130903098;
		public static final int banner_indicatorMargin = 2130903099;
		public static final int banner_indicatorSelected = 2130903100;
		public static final int banner_indicatorType = 2130903101;
		public static final int banner_indicatorUnselected = 2130903102;
		public static final int banner_isAutoPlay = 2130903103;
		public static final int banner_layoutId = 2130903104;
		public static final int banner_scaleType = 2130903105;
		public static final int banner_scrollTime = 2130903106;
		public static final int banner_titleBackground = 2130903107;
		public static final int banner_titleHeight = 2130903108;
		public static final int banner_titleTextColor = 2130903109;
		public static final int banner_titleTextSize = 2130903110;
		public static final int font = 2130903201;
		public static final int fontProviderAuthority = 2130903203;
		public static final int fontProviderCerts = 2130903204;
		public static final int fontProviderFetchStrategy = 2130903205;
		public static final int fontProviderFetchTimeout = 2130903206;
		public static final int fontProviderPackage = 2130903207;
		public static final int fontProviderQuery = 2130903208;
		public static final int fontStyle = 2130903209;
		public static final int fontWeight = 2130903210;
	}
	
	public final static class bool {
		public static final int abc_action_bar_embed_tabs = 2130968576;
	}
	
	public final static class color {
		public static final int notification_action_color_filter = 2131034223;
		public static final int notification_icon_bg_color = 2131034224;
		public static final int notification_material_background_media_default_color = 2131034225;
		public static final int primary_text_default_material_dark = 2131034236;
		public static final int ripple_material_light = 2131034241;
		public static final int secondary_text_default_material_dark = 2131034242;
		public static final int secondary_text_default_material_light = 2131034243;
	}
	
	public final static class dimen {
		public static final int compat_button_inset_horizontal_material = 2131099725;
		public static final int compat_button_inset_vertical_material = 2131099726;
		public static final int compat_button_padding_horizontal_material = 2131099727;
		public static final int compat_button_padding_vertical_material = 2131099728;
		public static final int compat_control_corner_material = 2131099729;
		public static final int notification_action_icon_size = 2131099870;
		public static final int notification_action_text_size = 2131099871;
		public static final int notification_big_circle_margin = 2131099872;
		public static final int notification_content_margin_start = 2131099873;
		public static final int notification_large_icon_height = 2131099874;
		public static final int notification_large_icon_width = 2131099875;
		public static final int notification_main_column_padding_top = 2131099876;
		public static final int notification_media_narrow_margin = 2131099877;
		public static final int notification_right_icon_size = 2131099878;
		public static final int notification_right_side_padding_top = 2131099879;
		public static final int notification_small_icon_background_padding = 2131099880;
		public static final int notification_small_icon_size_as_large = 2131099881;
		public static final int notification_subtext_size = 2131099882;
		public static final int notification_top_pad = 2131099883;
		public static final int notification_top_pad_large_text = 2131099884;
	}
	
	public final static class drawable {
		public static final int indicator_oval_selected = 2131165284;
		public static final int indicator_oval_unselected = 2131165285;
		public static final int indicator_rectangle_selected = 2131165286;
		public static final int indicator_rectangle_unselected = 2131165287;
		public static final int indicator_triangle_selected = 2131165288;
		public static final int indicator_triangle_unselected = 2131165289;
		public static final int black_background = 2131165270;
		public static final int notification_action_background = 2131165317;
		public static final int notification_bg = 2131165318;
		public static final int notification_bg_low = 2131165319;
		public static final int notification_bg_low_normal = 2131165320;
		public static final int notification_bg_low_pressed = 2131165321;
		public static final int notification_bg_normal = 2131165322;
		public static final int notification_bg_normal_pressed = 2131165323;
		public static final int notification_icon_background = 2131165324;
		public static final int notification_template_icon_bg = 2131165325;
		public static final int notification_template_icon_low_bg = 2131165326;
		public static final int notification_tile_bg = 2131165327;
		public static final int notify_panel_notification_icon_bg = 2131165328;
	}
	
	public final static class id {
		public static final int num_indicator = 2131231232;
		public static final int num_indicator_title = 2131231233;
		public static final int action0 = 2131230726;
		public static final int action_container = 2131230734;
		public static final int action_divider = 2131230736;
		public static final int action_image = 2131230737;
		public static final int action_text = 2131230744;
		public static final int actions = 2131230745;
		public static final int async = 2131230751;
		public static final int bannerContainer = 2131230752;
		public static final int bannerTitle = 2131230753;
		public static final int bannerViewPager = 2131230754;
		public static final int blocking = 2131230761;
		public static final int bottom = 2131230762;
		public static final int cancel_action = 2131230793;
		public static final int center = 2131230796;
		public static final int centerCrop = 2131230797;
		public static final int centerInside = 2131230798;
		public static final int center_horizontal = 2131230799;
		public static final int center_vertical = 2131230800;
		public static final int chronometer = 2131230808;
		public static final int circleIndicator = 2131230809;
		public static final int circle_indicator = 2131230810;
		public static final int circle_indicator_title = 2131230811;
		public static final int circle_indicator_title_inside = 2131230812;
		public static final int clip_horizontal = 2131230816;
		public static final int clip_vertical = 2131230817;
		public static final int end = 2131230881;
		public static final int end_padder = 2131230882;
		public static final int fill = 2131230886;
		public static final int fill_horizontal = 2131230887;
		public static final int fill_vertical = 2131230888;
		public static final int fitCenter = 2131230889;
		public static final int fitEnd = 2131230890;
		public static final int fitStart = 2131230891;
		public static final int fitXY = 2131230892;
		public static final int forever = 2131230896;
		public static final int icon = 2131230997;
		public static final int icon_group = 2131230998;
		public static final int indicatorInside = 2131231013;
		public static final int info = 2131231014;
		public static final int italic = 2131231034;
		public static final int left = 2131231161;
		public static final int line1 = 2131231163;
		public static final int line3 = 2131231164;
		public static final int matrix = 2131231179;
		public static final int media_actions = 2131231212;
		public static final int normal = 2131231225;
		public static final int not_indicator = 2131231226;
		public static final int numIndicator = 2131231230;
		public static final int numIndicatorInside = 2131231231;
		public static final int notification_background = 2131231227;
		public static final int notification_main_column = 2131231228;
		public static final int notification_main_column_container = 2131231229;
		public static final int right = 2131231360;
		public static final int right_icon = 2131231361;
		public static final int right_side = 2131231362;
		public static final int start = 2131231482;
		public static final int status_bar_latest_event_content = 2131231483;
		public static final int text = 2131231530;
		public static final int text2 = 2131231531;
		public static final int time = 2131231537;
		public static final int title = 2131231538;
		public static final int titleView = 2131231540;
		public static final int top = 2131231547;
	}
	
	public final static class integer {
		public static final int cancel_button_image_alpha = 2131296258;
		public static final int status_bar_notification_info_maxnum = 2131296261;
	}
	
	public final static class layout {
		public static final int banner = 2131361870;
		public static final int notification_action = 2131361955;
		public static final int notification_action_tombstone = 2131361956;
		public static final int notification_media_action = 2131361957;
		public static final int notification_media_cancel_action = 2131361958;
		public static final int notification_template_big_media = 2131361959;
		public static final int notification_template_big_media_custom = 2131361960;
		public static final int notification_template_big_media_narrow = 2131361961;
		public static final int notification_template_big_media_narrow_custom = 2131361962;
		public static final int notification_template_custom_big = 2131361963;
		public static final int notification_template_icon_group = 2131361964;
		public static final int notification_template_lines_media = 2131361965;
		public static final int notification_template_media = 2131361966;
		public static final int notification_template_media_custom = 2131361967;
		public static final int notification_template_part_chronometer = 2131361968;
		public static final int notification_template_part_time = 2131361969;
	}
	
	public final static class string {
		public static final int status_bar_notification_info_overflow = 2131558460;
	}
	
	public final static class style {
		public static final int TextAppearance_Compat_Notification = 2131624200;
		public static final int TextAppearance_Compat_Notification_Info = 2131624201;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131624202;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131624203;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624204;
		public static final int TextAppearance_Compat_Notification_Media = 2131624205;
		public static final int TextAppearance_Compat_Notification_Time = 2131624206;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131624207;
		public static final int TextAppearance_Compat_Notification_Title = 2131624208;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131624209;
		public static final int Widget_Compat_NotificationActionContainer = 2131624313;
		public static final int Widget_Compat_NotificationActionText = 2131624314;
	}
	
	public static final class styleable {
		public static final int BannerStyle_banner_delayTime = 0;
		public static final int BannerStyle_banner_indicatorGravity = 1;
		public static final int BannerStyle_banner_indicatorMargin = 2;
		public static final int BannerStyle_banner_indicatorSelected = 3;
		public static final int BannerStyle_banner_indicatorType = 4;
		public static final int BannerStyle_banner_indicatorUnselected = 5;
		public static final int BannerStyle_banner_isAutoPlay = 6;
		public static final int BannerStyle_banner_layoutId = 7;
		public static final int BannerStyle_banner_scaleType = 8;
		public static final int BannerStyle_banner_scrollTime = 9;
		public static final int BannerStyle_banner_titleBackground = 10;
		public static final int BannerStyle_banner_titleHeight = 11;
		public static final int BannerStyle_banner_titleTextColor = 12;
		public static final int BannerStyle_banner_titleTextSize = 13;
		public static final int[] BannerStyle = new int[]{2130903097, 2130903098, 2130903099, 2130903100,
				2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107,
				2130903108, 2130903109, 2130903110};
		public static final int[] FontFamily = new int[]{2130903203, 2130903204, 2130903205, 2130903206,
				2130903207, 2130903208};
		public static final int[] FontFamilyFont = new int[]{2130903201, 2130903209, 2130903210};
		public static final int FontFamilyFont_font = 0;
		public static final int FontFamilyFont_fontStyle = 1;
		public static final int FontFamilyFont_fontWeight = 2;
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
	}
}
