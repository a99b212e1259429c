package com.velvavo.cutecat.emojicat.sticker;

/**
 * Color ids, not ARGB values. A color has to be resolved through Resources or a Context first;
 * passing the id straight to a paint call draws a meaningless color.
 */
public final class R$color {
    public static int black = 2131034166;
    public static int black_3f = 2131034167;
    public static int brown_app_1 = 2131034174;
    public static int colorPrimary = 2131034190;
    public static int colorWhite = 2131034192;
    /**
     * Names sort as text, so color_10 to color_19 fall between color_1 and color_2: color_1 =
     * 2131034193, color_10 = 2131034194, color_2 = 2131034204. Never work out a color id from its
     * numeric suffix.
     */
    public static int color_1 = 2131034193;
    public static int color_10 = 2131034194;
    public static int color_11 = 2131034195;
    public static int color_12 = 2131034196;
    public static int color_13 = 2131034197;
    public static int color_14 = 2131034198;
    public static int color_15 = 2131034199;
    public static int color_16 = 2131034200;
    public static int color_17 = 2131034201;
    public static int color_18 = 2131034202;
    public static int color_19 = 2131034203;
    public static int color_2 = 2131034204;
    public static int color_3 = 2131034205;
    public static int color_4 = 2131034206;
    public static int color_5 = 2131034207;
    public static int color_6 = 2131034208;
    public static int color_7 = 2131034209;
    public static int color_8 = 2131034210;
    public static int color_9 = 2131034211;
    public static int color_app = 2131034212;
    public static int gold_app_1 = 2131034299;
    public static int native_bg = 2131035020;
    public static int native_bg_ad = 2131035021;
    public static int native_bg_btn = 2131035022;
    public static int native_btn_bg = 2131035027;
    public static int native_btn_text_color = 2131035028;
    public static int native_collap_btn_bg = 2131035031;
    public static int native_text_color = 2131035033;
    public static int native_text_color_btn = 2131035034;
    public static int tranf = 2131035065;
    public static int white = 2131035083;
    public static int yellow_app_1 = 2131035085;
}
