/*
 * ConsentManager calls this at most once per process.
 */
package ads;

/** Result of the consent step: whether ads may be requested. */
public interface OnConsentResult {
    void onResult(boolean canRequestAds);
}
