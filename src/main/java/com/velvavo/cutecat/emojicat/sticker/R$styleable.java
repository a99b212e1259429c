package com.velvavo.cutecat.emojicat.sticker;

/**
 * Each X_attr int is an index into array X for reading a TypedArray. For example,
 * StickerView_showBorder = 3 selects 2130904109, which equals R$attr.showBorder. Reordering an
 * array breaks those indices.
 */
public final class R$styleable {
    public static int SizeSliderView_android_orientation = 0;
    public static int StickerView_borderAlpha = 0;
    public static int StickerView_borderColor = 1;
    public static int StickerView_bringToFrontCurrentSticker = 2;
    public static int StickerView_showBorder = 3;
    public static int StickerView_showIcons = 4;
    public static int StrokeTextView_outerShadowRadius = 0;
    public static int StrokeTextView_strokeColor = 1;
    public static int StrokeTextView_strokeJoinStyle = 2;
    public static int StrokeTextView_strokeMiter = 3;
    public static int StrokeTextView_strokeWidth = 4;
    /**
     * orientation comes from the platform, not from R$attr.
     */
    public static int[] SizeSliderView = {android.R.attr.orientation};
    public static int[] StickerView = {2130903163, 2130903164, 2130903187, 2130904109, 2130904112};
    public static int[] StrokeTextView = {2130903984, 2130904183, 2130904184, 2130904185, 2130904186};
}
