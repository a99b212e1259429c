/*
 * Handles the interstitial's full-screen lifecycle for AdManager. Clicks are forwarded to the
 * caller's callback and logged. Dismissal and show failure both clear AdState.isShowing, report
 * the close to AdManager and dismiss the manager's loading dialog. After a close, the caller's
 * onNextAction runs unless manager.skipNextAction is set. A separate branch applies when a native
 * ad unit is configured and the interstitial came from an adapter whose name contains admob.
 * Dismissal always stamps manager.lastAdShownTime, while showing stamps it only when adInterval
 * exceeds 1000.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lvt.ads.R;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final callbacks.ListUtils callback;
    public final Context context;
    public final InterstitialAd ad;
    public final com.facebook.login.g_2 dialog;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.callback.onAdClicked();
        this.manager.getClass();
        String adUnitId = this.ad.getAdUnitId();
        AdAnalytics.logAdClick(this.context, adUnitId);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The dismissal is recorded in AdSessionState only while that session is active.
        if (AdSessionState.getInstance().isActive) {
            AdSessionState.getInstance().adDismissed = true;
        }
        AdState.isShowing = false;
        String adUnitId = AdState.interstitialAd.getAdUnitId();
        this.manager.getClass();
        final Context context = this.context;
        AdManager.onInterstitialClosed(context, adUnitId);
        if (this.manager.loadingDialog != null) {
            this.manager.loadingDialog.dismiss();
        }
        // skipNextAction is read once, so every branch below uses the same value.
        boolean handled = this.manager.skipNextAction;
        // An empty AdState.nativeAdUnitId means no native ad follows the interstitial, so only the
        // skip flag decides whether onNextAction runs.
        if (AdState.nativeAdUnitId.equals("")) {
            if (!handled) {
                this.callback.onNextAction();
            }
        } else if (this.ad.getResponseInfo().getMediationAdapterClassName().contains("admob")) {
            if (AdState.nativeAd != null) {
                final com.facebook.login.g_2 dialog2 = this.dialog;
                // While the native dialog is visible, its close button gets a
                // NativeAdCloseListener and onNextAction is not called here. If the dialog is not
                // showing, the flow moves on at once.
                if (dialog2.isShowing()) {
                    dialog2.findViewById(R.id.close_button).setOnClickListener(new NativeAdCloseListener(this, 2));
                } else if (!handled) {
                    this.callback.onNextAction();
                }
            } else {
                this.manager.getClass();
                // With no native ad cached yet, a dialog native ad is requested and the current
                // dialog is dismissed before moving on.
                AdManager.loadDialogNativeAd(context, AdState.nativeAdUnitId);
                this.dialog.dismiss();
                if (!handled) {
                    this.callback.onNextAction();
                }
            }
        } else if (!handled) {
            this.callback.onNextAction();
        }
        this.manager.getClass();
        // Stamped on every dismissal, so lastAdShownTime ends up holding when this ad was closed
        // rather than when it appeared.
        this.manager.lastAdShownTime = System.currentTimeMillis();
        Log.e("Admob", "onAdDismissedFullScreenContent");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        AdState.isShowing = false;
        String adUnitId = AdState.interstitialAd.getAdUnitId();
        this.manager.getClass();
        Context context = this.context;
        AdManager.onInterstitialClosed(context, adUnitId);
        // On a show failure, a native ad is requested and the dialog dismissed whenever a native
        // unit is set and the adapter name contains admob, regardless of AdState.nativeAd.
        if (!AdState.nativeAdUnitId.equals("") && this.ad.getResponseInfo().getMediationAdapterClassName().contains("admob")) {
            String str = AdState.nativeAdUnitId;
            this.manager.getClass();
            AdManager.loadDialogNativeAd(context, str);
            this.dialog.dismiss();
        }
        if (!this.manager.skipNextAction) {
            this.callback.onNextAction();
        }
        // Here the loading dialog is dismissed after onNextAction, the reverse of the order used
        // on dismissal.
        Dialog loadingDialog = this.manager.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdManager adManager = this.manager;
        // The show time is stamped here only when adInterval exceeds 1000. For example, with
        // adInterval 500 the stamp waits for dismissal.
        if (adManager.adInterval > 1000) {
            adManager.lastAdShownTime = System.currentTimeMillis();
        }
    }

    public FullScreenAdCallback(AdManager adManager, callbacks.ListUtils listUtils, Context context, InterstitialAd interstitialAd, com.facebook.login.g_2 nativeDialog) {
        this.manager = adManager;
        this.callback = listUtils;
        this.context = context;
        this.ad = interstitialAd;
        this.dialog = nativeDialog;
    }
}
