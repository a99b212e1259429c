/*
 * Keeps one process-wide manager that loads and shows AdMob splash and regular interstitials,
 * native ads and banners. Listener objects built here, together with AdState, carry state from a
 * load to a later show. The splash path posts a timeout to a main-thread Handler that showSplashAd
 * cancels once the ad is on screen; regular interstitials wait in AdState.interstitialAd and
 * onInterstitialClosed reloads them. Many public methods are plain aliases that forward to one
 * implementation, so callers using different names get the same behaviour.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.measurement.internal.q_2;
import com.velvavo.cutecat.emojicat.sticker.R;
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdLoadCallback;
import callbacks.ListUtils;
import kotlin.jvm.functions.Function0;

/**
 * The app's ad manager. Every load goes through the listeners in ads/ and app/ads/; the state below
 * (isLoaded, splashInterstitialAd, AdState.interstitialAd, ...) is set only by their results. An
 * action given to a "show" runs after the ad closes, or at once when no ad is ready.
 */
public class AdManager {
    /**
     * Created eagerly when the class loads; the accessors and aliases all return this one object.
     */
    public static final AdManager instance = new AdManager();

    /** Application context of the first screen that loaded an ad (used by the listeners' logs). */
    public Context context;
    public Dialog loadingDialog;
    /** When true, closing an ad does not run the screen's action. */
    public boolean skipNextAction;
    /**
     * Compared with adInterval in showInterstitial; at 0 the first interstitial is never held back
     * by the interval.
     */
    public long lastAdShownTime;
    /** Minimum time between two interstitials, in ms (set as setShowDelay). */
    public long adInterval;
    /** Time the splash interstitial may take to load, in ms (set as setLoadTimeout). */
    public long loadTimeout = 30000L;

    /** True once an interstitial has loaded; false after a load fails or the ad is used. */
    public boolean isLoaded;
    /**
     * Both set to true by showSplashAd when it shows the splash ad; nothing here clears them.
     */
    public boolean isSplashAdLoaded;
    public boolean isSplashAdShown;

    // Splash interstitial state, read and written by SplashAdLoadCallback, SplashTimeoutTask and AdLoadCallback.
    public boolean isTimeout;
    /** Same moment as isTimeout (AdLoadCallback reads this name). */
    public boolean timeLimitReached;
    /**
     * Both made afresh by each loadSplashInterstitial; showSplashAd removes the runnable so the
     * timeout cannot fire after the ad is up.
     */
    public Handler handler;
    public Runnable timeoutRunnable;
    /**
     * The splash ad waiting to be shown; showSplashAd takes it and sets this back to null, so it
     * is shown once.
     */
    public InterstitialAd splashInterstitialAd;
    public boolean isShowingSplashAd;
    /**
     * Copied into showOnLoad right after the mode-2 SplashTimeoutTask runs on the main thread.
     */
    public boolean delayValidated;
    /** Same flag as delayValidated (AdLoadCallback reads this name). */
    public boolean showOnLoad;

    /**
     * Last native ad put on screen per ad unit id, kept by isNativeAdHandled.
     */
    private final Map<String, NativeAd> shownNativeAds = new HashMap<>();

    /** One manager per process (instance); app.ads.AdManager and app.util.AdManager are its other names. */
    protected AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public static AdManager instance() {
        return instance;
    }

    public long getSetLoadTimeout() {
        return loadTimeout;
    }

    /**
     * Read when loadSplashInterstitial posts its timeout, so a new value applies from the next
     * splash load.
     */
    public void setSetLoadTimeout(long value) {
        loadTimeout = value;
    }

    public long getSetShowDelay() {
        return adInterval;
    }

    public void setSetShowDelay(long value) {
        adInterval = value;
    }

    /**
     * Only the first call stores a context; the application context is kept so the singleton does
     * not hold a screen.
     */
    private void keepContext(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * A new empty request for each load.
     */
    private static AdRequest request() {
        return new AdRequest.Builder().build();
    }

    // ---- splash ----

    /**
     * Loads the splash interstitial. The action runs when the ad closes, when the load fails, or when
     * the load timeout passes first (SplashTimeoutTask mode 0).
     */
    public void loadSplashInterstitial(Activity activity, String adUnitId, Function0<?> action) {
        keepContext(activity);
        // Throws ClassCastException unless the activity is a SplashActivity.
        final SplashActivity splashActivity = (SplashActivity) activity;
        final ListUtils callback = ListUtils.of(action);
        // Resets all splash state from any earlier load, so a second call starts clean.
        isTimeout = false;
        timeLimitReached = false;
        delayValidated = false;
        showOnLoad = false;
        splashInterstitialAd = null;
        isShowingSplashAd = false;
        // Handler on the main looper, so both runnables run on the UI thread whatever thread calls
        // this.
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Set before the task runs, so code reading timeLimitReached during or after it
                // sees the limit as passed.
                timeLimitReached = true;
                new SplashTimeoutTask(AdManager.this, splashActivity, callback, 0).run();
            }
        };
        // Example: with loadTimeout 30000, the timeout task runs 30 s after this call unless
        // showSplashAd removes it first.
        handler.postDelayed(timeoutRunnable, loadTimeout);
        // No extra wait before showing: the ad is shown as soon as it loads.
        handler.post(new Runnable() {
            @Override
            public void run() {
                new SplashTimeoutTask(AdManager.this, splashActivity, callback, 2).run();
                // Read after the task, so showOnLoad carries whatever delayValidated holds once
                // mode 2 has run.
                showOnLoad = delayValidated;
            }
        });
        SplashAdLoadCallback splashCallback = new SplashAdLoadCallback(this, splashActivity, callback);
        // AdLoadCallback receives the load result and is built around splashCallback.
        InterstitialAd.load(activity, adUnitId, request(), new AdLoadCallback(splashCallback, splashActivity));
    }

    /** Shows the splash interstitial if it is loaded and was not shown yet (SplashTimeoutTask mode 1). */
    public void interstitialShowed(Activity activity, boolean fromBackground, Function0<?> action) {
        new SplashTimeoutTask(this, (SplashActivity) activity, ListUtils.of(action), 1).run();
    }

    public static void showSplashAd(AdManager manager, SplashActivity activity, ListUtils callback) {
        InterstitialAd ad = manager.splashInterstitialAd;
        // No loaded splash ad: the action runs at once instead of waiting.
        if (ad == null) {
            if (callback != null) {
                callback.onNextAction();
            }
            return;
        }
        // Cancels the pending timeout so the timeout task does not also run the action while the
        // ad is up.
        if (manager.handler != null && manager.timeoutRunnable != null) {
            manager.handler.removeCallbacks(manager.timeoutRunnable);
        }
        manager.isSplashAdLoaded = true;
        manager.isShowingSplashAd = true;
        manager.isSplashAdShown = true;
        // Moved out of the splash slot into AdState, with isShowing set, so showInterstitial skips
        // its own ads while this one is on screen.
        manager.splashInterstitialAd = null;
        AdState.interstitialAd = ad;
        AdState.isShowing = true;
        ad.setFullScreenContentCallback(new FullScreenAdCallback(manager, callback, activity, ad, new com.facebook.login.g_2(activity)));
        ad.show(activity);
    }

    // ---- interstitials ----

    /** Loads an interstitial and shows it once it has loaded; nothing waits for it to close. */
    public void showInterstitial(Activity activity, String adUnitId) {
        loadInterstitial(activity, adUnitId, true);
    }

    /** Loads an interstitial into AdState.interstitialAd, for showInterstitial / showAd with an action. */
    private void loadInterstitial(final Activity activity, final String adUnitId, final boolean showWhenLoaded) {
        keepContext(activity);
        InterstitialAd.load(activity, adUnitId, request(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdState.interstitialAd = interstitialAd;
                isLoaded = true;
                // Callers that are not a BaseActivity pass null to the paid-event logger.
                interstitialAd.setOnPaidEventListener(new PaidEventLogger(activity instanceof BaseActivity ? (BaseActivity) activity : null, adUnitId, 0));
                if (showWhenLoaded) {
                    showInterstitial(activity, new ListUtils(0));
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("Admob", "loadInterstitialAds: " + loadAdError.getMessage());
                // A failed load keeps isLoaded true when an earlier ad is still waiting in
                // AdState.
                isLoaded = AdState.interstitialAd != null;
            }
        });
    }

    /**
     * Shows the loaded interstitial, then runs the callback when it closes. Without a loaded ad, while
     * another is showing, or within adInterval of the last one, the callback runs at once.
     */
    public void showInterstitial(Activity activity, ListUtils callback) {
        InterstitialAd ad = AdState.interstitialAd;
        // Example: adInterval 30000, last ad at 100000, now 120000: 20000 < 30000, so the ad is
        // skipped and the callback runs.
        boolean tooSoon = System.currentTimeMillis() - lastAdShownTime < adInterval;
        if (ad == null || AdState.isShowing || tooSoon) {
            callback.onNextAction();
            return;
        }
        // Marked before show, so a second call during this ad runs its callback at once instead of
        // showing twice.
        AdState.isShowing = true;
        isLoaded = false;
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this, callback, activity, ad, new com.facebook.login.g_2(activity)));
        ad.show(activity);
    }

    public void showAd(Activity activity, ListUtils callback) {
        showInterstitial(activity, callback);
    }

    public static void showInterstitial(Activity activity, Function0<?> action) {
        instance.showInterstitial(activity, ListUtils.of(action));
    }

    /**
     * showAd and showAdThen are the same as the static showInterstitial: wrap the action and go
     * through the instance.
     */
    public static void showAd(Activity activity, Function0<?> action) {
        instance.showInterstitial(activity, ListUtils.of(action));
    }

    public static void showAdThen(Activity activity, Function0<?> action) {
        instance.showInterstitial(activity, ListUtils.of(action));
    }

    /** After an interstitial closes: it is used up, so the next one for that unit is loaded. */
    public static void onInterstitialClosed(Context context, String adUnitId) {
        // Cleared before reloading, so showInterstitial finds no ad until the new load succeeds.
        AdState.interstitialAd = null;
        instance.isLoaded = false;
        // Only an Activity can start a load here; any other context leaves the slot empty with no
        // reload.
        if (context instanceof Activity) {
            instance.loadInterstitial((Activity) context, adUnitId, false);
        }
    }

    // ---- native ads ----

    /** Native ad into container, drawn with the given layout; on failure the container is emptied. */
    public void loadNativeAd(Activity activity, String adUnitId, FrameLayout container, int layoutId) {
        keepContext(activity);
        // Throws ClassCastException unless the activity is a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) activity;
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdLoadedListener(layoutId, container, baseActivity, adUnitId, this))
                .withAdListener(new NativeBannerAdListener(0, container, baseActivity, adUnitId, this))
                .build()
                .loadAd(request());
    }

    /**
     * Defaults the layout to R.layout.ads_native_medium_btn_bottom.
     */
    public void loadNativeAd(Activity activity, String adUnitId, FrameLayout container) {
        loadNativeAd(activity, adUnitId, container, R.layout.ads_native_medium_btn_bottom);
    }

    public void loadNative(Activity activity, String adUnitId, FrameLayout container, int layoutId) {
        loadNativeAd(activity, adUnitId, container, layoutId);
    }

    public void loadAd(BaseActivity activity, String adUnitId, FrameLayout container) {
        loadNativeAd(activity, adUnitId, container);
    }

    /** The collapsible native at the bottom of a screen. */
    public void showCollapsibleNative(Activity activity, String adUnitId, FrameLayout container) {
        keepContext(activity);
        BaseActivity baseActivity = (BaseActivity) activity;
        // Same flow as loadNativeAd but with the small banner-style layout and listener kind 1.
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdLoadedListener(R.layout.ads_native_small_is_banner, container, baseActivity, adUnitId, this))
                .withAdListener(new NativeBannerAdListener(1, container, baseActivity, adUnitId, this))
                .build()
                .loadAd(request());
    }

    /**
     * The four methods below all forward to showCollapsibleNative.
     */
    public void loadCollapsibleNativeAd(Activity activity, String adUnitId, FrameLayout container) {
        showCollapsibleNative(activity, adUnitId, container);
    }

    public void loadNativeCollapsible(Activity activity, String adUnitId, FrameLayout container) {
        showCollapsibleNative(activity, adUnitId, container);
    }

    public void loadCollapsibleNative(Activity activity, String adUnitId, FrameLayout container) {
        showCollapsibleNative(activity, adUnitId, container);
    }

    public void loadNativeCollap(Activity activity, String adUnitId, FrameLayout container) {
        showCollapsibleNative(activity, adUnitId, container);
    }

    /** Preloads the native ad shown in a dialog after an interstitial closes. */
    public void preloadNative(Activity activity, String adUnitId) {
        keepContext(activity);
        // The unit id is stored before loading, so it is set even if the load fails.
        AdState.nativeAdUnitId = adUnitId;
        loadDialogNativeAd(activity, adUnitId);
    }

    public static void loadDialogNativeAd(Context context, String adUnitId) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Each success replaces the previous preloaded ad.
                        AdState.nativeAd = nativeAd;
                    }
                })
                .withAdListener(new NativeAdClickListener(instance, new q_2(), context, adUnitId, 0))
                .build()
                .loadAd(request());
    }

    /** True when this ad was already put on screen for this unit, so it is not added twice. */
    public boolean isNativeAdHandled(NativeAd nativeAd, String adUnitId) {
        // put records this ad as the latest for the unit and returns the one it replaced. Example:
        // the same ad twice returns true the second time; a new ad, or the first for a unit,
        // returns false.
        NativeAd previous = shownNativeAds.put(adUnitId, nativeAd);
        return previous == nativeAd;
    }

    /** The stand-in SDK serves no assets (headline, body, icon), so only the ad is attached to its view. */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setTag(nativeAd);
    }

    // ---- banner ----

    /** Collapsible banner in the screen's flBanner container, with a shimmer until it loads. */
    public void loadCollapsibleBanner(Activity activity, String adUnitId, String position) {
        keepContext(activity);
        FrameLayout container = activity.findViewById(R.id.flBanner);
        // Screens without a flBanner view get no banner and no error.
        if (container == null) {
            return;
        }
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        // Clears any earlier banner; the AdView is added after the shimmer, so it is drawn on top
        // of it.
        container.removeAllViews();
        container.addView(shimmer);
        container.addView(adView);
        shimmer.startShimmer();
        adView.setAdListener(new BannerAdListener(this, shimmer, container, adView, adUnitId));
        adView.loadAd(request());
    }
}
