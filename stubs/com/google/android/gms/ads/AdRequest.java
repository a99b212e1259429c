// Stand-in for play-services-ads, which the registry does not serve: an ad request (carries nothing; no network).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
