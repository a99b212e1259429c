package com.bytedance;

public final class R$xml {
    /**
     * XML resource ID; non-final, so never a compile-time constant.
     */
    public static int image_share_filepaths = 0x7f150004;
}
