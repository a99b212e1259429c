package com.bumptech.glide;

import android.view.View;

/** Glide's entry point under its shrunk name: e(view) is Glide.with(view). */
public final class b_2 {
    private b_2() {
    }

    public static RequestManager e(View view) {
        return Glide.with(view);
    }
}
