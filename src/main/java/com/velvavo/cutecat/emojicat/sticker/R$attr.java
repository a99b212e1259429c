package com.velvavo.cutecat.emojicat.sticker;

/**
 * Attribute ids. borderAlpha, borderColor, bringToFrontCurrentSticker, showBorder and showIcons
 * reappear as literal values in R$styleable.StickerView, so that array must be changed along with
 * any of them.
 */
public final class R$attr {
    public static int borderAlpha = 2130903163;
    public static int borderColor = 2130903164;
    public static int bringToFrontCurrentSticker = 2130903187;
    public static int lockPointerInBounds = 2130903806;
    public static int outerShadowRadius = 2130903984;
    public static int pointerDrawable = 2130904016;
    public static int radius = 2130904037;
    public static int showBorder = 2130904109;
    public static int showIcons = 2130904112;
    public static int strokeColor = 2130904183;
    public static int strokeJoinStyle = 2130904184;
    public static int strokeMiter = 2130904185;
    public static int strokeWidth = 2130904186;
}
