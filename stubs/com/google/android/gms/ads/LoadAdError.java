// Stand-in for play-services-ads, which the registry does not serve: the error every ad load gets (no fill).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** Error code 3 means the request succeeded but no ad was returned. */
    static final int ERROR_CODE_NO_FILL = 3;

    /**
     * It lacks the library's ResponseInfo argument and getResponseInfo().
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer this stand-in gives to every load. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
