package callbacks;

import com.google.android.gms.ads.LoadAdError;

/**
 * Callback of an ad step: the screen's "go on" action is onNextAction, run once the ad is closed,
 * failed or skipped. callback.CompletionCallback is the same callback under another name.
 */
public class ListUtils {
    public final int kind;

    public ListUtils(int kind) {
        this.kind = kind;
    }

    public void onNextAction() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Same as onAdFailedToLoad (app/ads/AdLoadCallback calls it under this name). */
    public final void onLoadFailed(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError);
    }

    /** Wraps a plain action (a Kotlin () -> Any? or a Function0) as an ad callback. */
    public static ListUtils of(final kotlin.jvm.functions.Function0<?> action) {
        return new ListUtils(0) {
            @Override
            public void onNextAction() {
                if (action != null) {
                    action.invoke();
                }
            }
        };
    }
}
