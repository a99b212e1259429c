/*
 * A view binding for the permission screen. inflate looks up six required children one after
 * another and either builds the binding or throws, while the constructor only stores its
 * arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.velvavo.cutecat.emojicat.sticker.R;

import core.ActivityBinding;

/** Binding of activity_permission (PermissionActivity). */
public final class PermissionBinding implements ActivityBinding {
    public final View rootLayout;
    public final FrameLayout nativeAds;
    public final TextView txtPer;
    public final View layoutNotifi;
    public final ImageView switchPermission;
    public final ImageView switchNotification;
    public final View txtContinue;

    public PermissionBinding(View rootLayout, FrameLayout nativeAds, TextView txtPer, View layoutNotifi,
                             ImageView switchPermission, ImageView switchNotification, View txtContinue) {
        this.rootLayout = rootLayout;
        this.nativeAds = nativeAds;
        this.txtPer = txtPer;
        this.layoutNotifi = layoutNotifi;
        this.switchPermission = switchPermission;
        this.switchNotification = switchNotification;
        this.txtContinue = txtContinue;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static PermissionBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes are ignored and the root
        // is not attached here.
        View root = inflater.inflate(R.layout.activity_permission, null, false);
        // id is set to each view's id just before its lookup, so a failure leaves id naming the
        // first missing view. For example, if switchPermission is absent, the checks for
        // switchNotification and txtContinue never run and the message names
        // R.id.switchPermission.
        int id = R.id.nativeAds;
        FrameLayout nativeAds = ViewBindings.findChildViewById(root, id);
        if (nativeAds != null) {
            id = R.id.txtPer;
            TextView txtPer = ViewBindings.findChildViewById(root, id);
            if (txtPer != null) {
                id = R.id.layoutNotifi;
                View layoutNotifi = ViewBindings.findChildViewById(root, id);
                if (layoutNotifi != null) {
                    id = R.id.switchPermission;
                    ImageView switchPermission = ViewBindings.findChildViewById(root, id);
                    if (switchPermission != null) {
                        id = R.id.switchNotification;
                        ImageView switchNotification = ViewBindings.findChildViewById(root, id);
                        if (switchNotification != null) {
                            id = R.id.txtContinue;
                            View txtContinue = ViewBindings.findChildViewById(root, id);
                            if (txtContinue != null) {
                                // All six lookups succeeded here, so every field of the binding is
                                // non-null.
                                return new PermissionBinding(root, nativeAds, txtPer, layoutNotifi, switchPermission,
                                        switchNotification, txtContinue);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the id's readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
