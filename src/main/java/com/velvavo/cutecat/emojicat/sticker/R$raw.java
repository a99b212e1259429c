package com.velvavo.cutecat.emojicat.sticker;

public final class R$raw {
    /**
     * download also names R$string.download (2131886224); the two ids differ.
     */
    public static int download = 2131820545;
    public static int loading = 2131820549;
    public static int no_internet = 2131820550;
    public static int theme = 2131820553;
}
