// Stand-in for play-services-ads, which the registry does not serve: the value of a paid ad event (never raised here).
package com.google.android.gms.ads;

public final class AdValue {
    /**
     * It lacks the library's currency code and precision type.
     */
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
