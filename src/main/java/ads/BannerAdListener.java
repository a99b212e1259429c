/*
 * Drives a banner slot's visibility through its load lifecycle. A shimmer placeholder runs while
 * loading; on success the container becomes visible, and on failure both views are hidden. Clicks
 * are logged through AdAnalytics with the stored ad unit id, and a successful load attaches a
 * paid-event listener to the same AdView.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final AdManager manager;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout container;
    public final AdView adView;
    public final String adUnitId;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Context context = this.manager.context;
        AdAnalytics.logAdClick(context, this.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // On failure the shimmer is stopped through stopShimmer() and both views become GONE, so no blank
        // space remains.
        this.shimmerLayout.stopShimmer();
        this.container.setVisibility(View.GONE);
        this.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        AdView adView = this.adView;
        // The response info is read here only to log which mediation adapter served the banner.
        Log.d("Admob", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
        // The shimmer is stopped before it is hidden, so its animation does not keep running on a
        // GONE view.
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        this.container.setVisibility(View.VISIBLE);
        // The paid-event listener is registered only after a load succeeds, tying revenue events
        // to this AdView from then on.
        adView.setOnPaidEventListener(new listeners.ConsentCallback(22, this, adView));
    }

    public BannerAdListener(AdManager adManager, ShimmerFrameLayout shimmerFrameLayout, FrameLayout frameLayout, AdView adView, String str) {
        this.manager = adManager;
        this.shimmerLayout = shimmerFrameLayout;
        this.container = frameLayout;
        this.adView = adView;
        this.adUnitId = str;
    }
}
