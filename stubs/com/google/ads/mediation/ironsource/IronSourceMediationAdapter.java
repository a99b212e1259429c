// Stand-in for the IronSource mediation adapter of play-services-ads, which the registry does not serve: only its "initialized" flag.
package com.google.ads.mediation.ironsource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IronSourceMediationAdapter {
    /** Set once the IronSource SDK reports a successful initialization. */
    public static final AtomicBoolean a = new AtomicBoolean(false);

    /**
     * This constructor is private, unlike the real adapter's public one.
     */
    private IronSourceMediationAdapter() {
    }
}
