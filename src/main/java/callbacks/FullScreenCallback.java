package callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Full-screen callback of a custom-event interstitial (app/ads/AdLoadCallback type 0): logs what happens. */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object owner;
    public final int kind;

    public FullScreenCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Admob", "custom event interstitial dismissed");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("Admob", "custom event interstitial failed to show: " + adError.getMessage());
    }
}
