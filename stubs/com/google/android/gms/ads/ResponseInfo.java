// Stand-in for play-services-ads, which the registry does not serve: details of a served ad (none is ever served here).
package com.google.android.gms.ads;

/**
 * It lacks the library's getResponseId and adapter responses.
 */
public final class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
