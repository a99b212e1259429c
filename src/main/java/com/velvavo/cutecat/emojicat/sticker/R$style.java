package com.velvavo.cutecat.emojicat.sticker;

public final class R$style {
    /**
     * These ids are not in value order: BaseDialog is 2131951909 and
     * Base_Theme_ST077_Emoji_Cat_Creator is 2131951741.
     */
    public static int BaseDialog = 2131951909;
    public static int Base_Theme_ST077_Emoji_Cat_Creator = 2131951741;
    public static int Theme_ST077_Emoji_Cat_Creator = 2131952329;
    public static int custom_text = 2131952863;
}
