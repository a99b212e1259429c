package com.bumptech.glide;

import android.util.Log;

/** datatransport's logging: tags are prefixed with "TransportRuntime.". */
public final class e_2 {
    private e_2() {
    }

    public static String h(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void c(String tag, String format, Object arg) {
        String fullTag = h(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void d(String tag, String message, Throwable error) {
        String fullTag = h(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, error);
        }
    }
}
