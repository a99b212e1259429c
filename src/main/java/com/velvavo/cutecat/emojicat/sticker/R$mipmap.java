package com.velvavo.cutecat.emojicat.sticker;

public final class R$mipmap {
    public static int ic_launcher = 2131689472;
    /**
     * The same name in R$drawable has a different id (2131165518).
     */
    public static int ic_launcher_foreground = 2131689473;
    public static int ic_launcher_round = 2131689474;
}
