package androidx.loader;

public final class R {
    public static final class attr {
        public static int alpha = 2130968637;
        public static int font = 2130969213;
        public static int fontProviderAuthority = 2130969215;
        public static int fontProviderCerts = 2130969216;
        public static int fontProviderFetchStrategy = 2130969218;
        public static int fontProviderFetchTimeout = 2130969219;
        public static int fontProviderPackage = 2130969220;
        public static int fontProviderQuery = 2130969221;
        public static int fontStyle = 2130969223;
        public static int fontVariationSettings = 2130969224;
        public static int fontWeight = 2130969225;
        public static int ttcIndex = 2130970189;
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100891;
        public static int notification_icon_bg_color = 2131100892;
        public static int ripple_material_light = 2131101314;
        public static int secondary_text_default_material_light = 2131101317;
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165289;
        public static int compat_button_inset_vertical_material = 2131165290;
        public static int compat_button_padding_horizontal_material = 2131165291;
        public static int compat_button_padding_vertical_material = 2131165292;
        public static int compat_control_corner_material = 2131165293;
        public static int compat_notification_large_icon_max_height = 2131165294;
        public static int compat_notification_large_icon_max_width = 2131165295;
        public static int notification_action_icon_size = 2131166358;
        public static int notification_action_text_size = 2131166359;
        public static int notification_big_circle_margin = 2131166360;
        public static int notification_content_margin_start = 2131166361;
        public static int notification_large_icon_height = 2131166362;
        public static int notification_large_icon_width = 2131166363;
        public static int notification_main_column_padding_top = 2131166364;
        public static int notification_media_narrow_margin = 2131166365;
        public static int notification_right_icon_size = 2131166366;
        public static int notification_right_side_padding_top = 2131166367;
        public static int notification_small_icon_background_padding = 2131166368;
        public static int notification_small_icon_size_as_large = 2131166369;
        public static int notification_subtext_size = 2131166370;
        public static int notification_top_pad = 2131166371;
        public static int notification_top_pad_large_text = 2131166372;
    }

    public static final class drawable {
        public static int notification_action_background = 2131231483;
        public static int notification_bg = 2131231484;
        public static int notification_bg_low = 2131231485;
        public static int notification_bg_low_normal = 2131231486;
        public static int notification_bg_low_pressed = 2131231487;
        public static int notification_bg_normal = 2131231488;
        public static int notification_bg_normal_pressed = 2131231489;
        public static int notification_icon_background = 2131231491;
        public static int notification_template_icon_bg = 2131231493;
        public static int notification_template_icon_low_bg = 2131231494;
        public static int notification_tile_bg = 2131231495;
        public static int notify_panel_notification_icon_bg = 2131231496;
    }

    public static final class id {
        public static int action_container = 2131427398;
        public static int action_divider = 2131427400;
        public static int action_image = 2131427415;
        public static int action_text = 2131427432;
        public static int actions = 2131427434;
        public static int async = 2131427503;
        public static int blocking = 2131427564;
        public static int chronometer = 2131427643;
        public static int forever = 2131427952;
        public static int icon = 2131428072;
        public static int icon_group = 2131428074;
        public static int info = 2131428104;
        public static int italic = 2131428119;
        public static int line1 = 2131428160;
        public static int line3 = 2131428161;
        public static int normal = 2131428410;
        public static int notification_background = 2131428415;
        public static int notification_main_column = 2131428416;
        public static int notification_main_column_container = 2131428417;
        public static int right_icon = 2131428756;
        public static int right_side = 2131428758;
        public static int tag_transition_group = 2131428978;
        public static int tag_unhandled_key_event_manager = 2131428979;
        public static int tag_unhandled_key_listeners = 2131428980;
        public static int text = 2131428986;
        public static int text2 = 2131428987;
        public static int time = 2131429010;
        public static int title = 2131429011;
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131492952;
    }

    public static final class layout {
        public static int notification_action = 2131624237;
        public static int notification_action_tombstone = 2131624238;
        public static int notification_template_custom_big = 2131624239;
        public static int notification_template_icon_group = 2131624240;
        public static int notification_template_part_chronometer = 2131624241;
        public static int notification_template_part_time = 2131624242;
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2132084115;
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132148847;
        public static int TextAppearance_Compat_Notification_Info = 2132148848;
        public static int TextAppearance_Compat_Notification_Line2 = 2132148849;
        public static int TextAppearance_Compat_Notification_Time = 2132148850;
        public static int TextAppearance_Compat_Notification_Title = 2132148851;
        public static int Widget_Compat_NotificationActionContainer = 2132149415;
        public static int Widget_Compat_NotificationActionText = 2132149416;
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968637, 2130969362};
        public static int[] FontFamily = {2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969213, 2130969223, 2130969224, 2130969225, 2130970189};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
    }
}
