/*
 * Decides, once per process, whether ads may be requested and reports it through OnConsentResult.
 * The success path and the error path both check the same static AtomicBoolean with
 * getAndSet(true). Across all instances, only the first call reaches the callback; every later
 * call returns without calling it.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The consent step before the splash ad. isRequested is shared by every instance, so only the first
 * caller takes the immediate path in SplashActivity.requestConsentThenAd.
 */
public final class ConsentManager {
    /**
     * Never reset, so the one-shot holds for the life of the process.
     */
    private static final AtomicBoolean REQUESTED = new AtomicBoolean(false);

    public final Activity activity;
    public final AtomicBoolean isRequested = REQUESTED;

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called when the consent information is up to date. The user-messaging platform has no form to
     * show here, so the result is whether ads may be requested now.
     */
    public void showConsentForm(OnConsentResult onConsentResult) {
        // getAndSet is atomic, so two threads calling together cannot both pass.
        if (!isRequested.getAndSet(true)) {
            onConsentResult.onResult(getConsentResult(activity));
        }
    }

    public void onConsentError(FormError formError, OnConsentResult onConsentResult) {
        Log.e("AdsConsentManager", "consent error " + formError.getErrorCode() + ": " + formError.getMessage());
        // An error still reports canRequestAds, so consent stored earlier can allow ads.
        if (!isRequested.getAndSet(true)) {
            onConsentResult.onResult(getConsentResult(activity));
        }
    }

    public static boolean getConsentResult(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        return consentInformation.canRequestAds();
    }
}
