package com.velvavo.cutecat.emojicat.sticker;

public final class R$layout {
    public static int activity_add_character = 2131492892;
    public static int activity_album = 2131492893;
    public static int activity_create = 2131492894;
    public static int activity_custom = 2131492895;
    public static int activity_home = 2131492896;
    public static int activity_intro = 2131492897;
    public static int activity_language = 2131492898;
    public static int activity_main = 2131492899;
    public static int activity_permission = 2131492900;
    public static int activity_setting = 2131492901;
    public static int activity_splash = 2131492902;
    public static int activity_successfully = 2131492903;
    public static int activity_view = 2131492904;
    /**
     * Most ads_native_* layouts have a *_shimmer twin, but ads_native_medium_btn_bottom_2_home and
     * ads_native_small_btn_top have none. Any pairing done by name must handle those two.
     */
    public static int ads_native_big_btn_bottom = 2131492909;
    public static int ads_native_big_btn_bottom_media_full = 2131492910;
    public static int ads_native_big_btn_bottom_media_full_shimmer = 2131492911;
    public static int ads_native_big_btn_bottom_shimmer = 2131492912;
    public static int ads_native_big_btn_top = 2131492913;
    public static int ads_native_big_btn_top_shimmer = 2131492914;
    public static int ads_native_medium_btn_bottom = 2131492920;
    public static int ads_native_medium_btn_bottom_2 = 2131492921;
    public static int ads_native_medium_btn_bottom_2_home = 2131492922;
    public static int ads_native_medium_btn_bottom_2_shimmer = 2131492923;
    public static int ads_native_medium_btn_bottom_shimmer = 2131492924;
    public static int ads_native_small_btn_bottom = 2131492927;
    public static int ads_native_small_btn_bottom_shimmer = 2131492928;
    public static int ads_native_small_btn_top = 2131492929;
    public static int ads_native_small_is_banner = 2131492930;
    public static int ads_native_small_is_banner_shimmer = 2131492931;
    /**
     * The dialog_* layouts sit in one name-sorted run, but their values skip (2131492964, then
     * 2131492966). Don't step through them by adding one.
     */
    public static int dialog_2_button = 2131492964;
    public static int dialog_color_picker = 2131492966;
    public static int dialog_create_package = 2131492967;
    public static int dialog_download = 2131492968;
    public static int dialog_loading = 2131492969;
    public static int dialog_no_internet = 2131492971;
    public static int dialog_speech_bubble = 2131492973;
    public static int item_background_color = 2131492978;
    public static int item_background_image = 2131492979;
    public static int item_cat = 2131492980;
    public static int item_category_background_image = 2131492981;
    public static int item_category_sticker = 2131492982;
    public static int item_color = 2131492983;
    public static int item_create = 2131492984;
    public static int item_custom = 2131492985;
    public static int item_dialog_text_color = 2131492986;
    public static int item_dialog_text_font = 2131492987;
    public static int item_intro = 2131492988;
    public static int item_language = 2131492989;
    public static int item_my_cat = 2131492990;
    public static int item_my_design = 2131492991;
    public static int item_sticker = 2131492992;
    public static int item_text_color = 2131492993;
    public static int item_text_font = 2131492994;
    /**
     * mp_dialog_rate sorts by name after the item_* layouts, far from the other dialog layouts, at
     * 2131493089.
     */
    public static int mp_dialog_rate = 2131493089;
}
