/*
 * Forwards each paid event of an ad to AdAnalytics.logPaidValue with type 3 and the stored unit
 * id, after logging the value in micros. The mode set at construction only selects a switch
 * branch, and both branches do the same work.
 */
package ads;

import android.util.Log;

import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventLogger implements OnPaidEventListener {
    public final int mode;
    public final BaseActivity activity;
    public final String adUnitId;

    public PaidEventLogger(BaseActivity baseActivity, String str, int i) {
        this.mode = i;
        this.activity = baseActivity;
        this.adUnitId = str;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.mode) {
            case 0:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                // For example, an event worth 1500 micros is logged as 1500 and passed on with
                // type 3.
                AdAnalytics.logPaidValue(this.activity, adValue, this.adUnitId, 3);
                return;
            default:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                AdAnalytics.logPaidValue(this.activity, adValue, this.adUnitId, 3);
                return;
        }
    }
}
