package com.lvt.ads;

/**
 * The ad library's R, as ads/FullScreenAdCallback reads it. Its resources are merged into the app's,
 * so each id is the app R's id of the same name.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static int close_button = com.velvavo.cutecat.emojicat.sticker.R.id.close_button;

        private id() {
        }
    }
}
