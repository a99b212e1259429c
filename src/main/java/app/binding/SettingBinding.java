/*
 * Inflates the settings screen's layout and holds its root plus six child views for the screen to
 * wire up. inflate looks the children up one at a time in a fixed order and builds the binding
 * only when all six are found. The constructor just stores the views it is given, so a binding
 * made with it directly skips that check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.velvavo.cutecat.emojicat.sticker.R;

import core.ActivityBinding;

/** Binding of activity_setting (SettingActivity): one row per SettingsClickListener mode. */
public final class SettingBinding implements ActivityBinding {
    public final View rootLayout;
    public final ImageView btnBack;
    public final View btnLang;
    public final View btnShare;
    /** The rate row; hidden once the app has been rated. */
    public final View layoutRate;
    public final View btnPolicy;
    public final View btnFeedback;

    public SettingBinding(View rootLayout, ImageView btnBack, View btnLang, View btnShare, View layoutRate,
                          View btnPolicy, View btnFeedback) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnLang = btnLang;
        this.btnShare = btnShare;
        this.layoutRate = layoutRate;
        this.btnPolicy = btnPolicy;
        this.btnFeedback = btnFeedback;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. The id variable
     * always holds the id of the latest lookup, so the exception names the first missing view and
     * none after it. For example, with btnShare absent the message names btnShare, and btnRate and
     * the rest are never searched.
     */
    public static SettingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_setting, null, false);
        int id = R.id.btnBack;
        ImageView btnBack = ViewBindings.findChildViewById(root, id);
        if (btnBack != null) {
            id = R.id.btnLang;
            View btnLang = ViewBindings.findChildViewById(root, id);
            if (btnLang != null) {
                id = R.id.btnShare;
                View btnShare = ViewBindings.findChildViewById(root, id);
                if (btnShare != null) {
                    // The view stored as layoutRate is the one with id btnRate.
                    id = R.id.btnRate;
                    View btnRate = ViewBindings.findChildViewById(root, id);
                    if (btnRate != null) {
                        id = R.id.btnPolicy;
                        View btnPolicy = ViewBindings.findChildViewById(root, id);
                        if (btnPolicy != null) {
                            id = R.id.btnFeedback;
                            View btnFeedback = ViewBindings.findChildViewById(root, id);
                            if (btnFeedback != null) {
                                return new SettingBinding(root, btnBack, btnLang, btnShare, btnRate, btnPolicy, btnFeedback);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
