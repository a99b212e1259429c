/*
 * A binding for the rate dialog that adds no fields of its own. bind finds six required views and
 * passes them to binding.RateDialogBinding, and inflate creates the layout and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.velvavo.cutecat.emojicat.sticker.R;

import rating.RatingBarView;

/** The one rate-dialog binding (binding.RateDialogBinding is its other name). */
public final class RateDialogBinding extends binding.RateDialogBinding {
    /**
     * The ids and parameter names differ: txtTitle, txtContent and imvAvtRate arrive as titleView,
     * messageView and iconView.
     */
    public RateDialogBinding(View rootLayout, RelativeLayout btnVote, AppCompatTextView btnCancal, RatingBarView ratingBar,
                             TextView titleView, TextView messageView, ImageView iconView) {
        super(rootLayout, btnVote, btnCancal, ratingBar, titleView, messageView, iconView);
    }

    public static RateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives its own root. attachToParent set
        // to true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.mp_dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RateDialogBinding bind(View root) {
        // id tracks the current lookup, so if btnCancal is missing, the exception names
        // R.id.btnCancal and ratingBar is never searched.
        int id = R.id.btnVote;
        RelativeLayout btnVote = ViewBindings.findChildViewById(root, id);
        if (btnVote != null) {
            id = R.id.btnCancal;
            AppCompatTextView btnCancal = ViewBindings.findChildViewById(root, id);
            if (btnCancal != null) {
                id = R.id.ratingBar;
                RatingBarView ratingBar = ViewBindings.findChildViewById(root, id);
                if (ratingBar != null) {
                    id = R.id.txtTitle;
                    TextView txtTitle = ViewBindings.findChildViewById(root, id);
                    if (txtTitle != null) {
                        id = R.id.txtContent;
                        TextView txtContent = ViewBindings.findChildViewById(root, id);
                        if (txtContent != null) {
                            id = R.id.imvAvtRate;
                            ImageView imvAvtRate = ViewBindings.findChildViewById(root, id);
                            if (imvAvtRate != null) {
                                return new RateDialogBinding(root, btnVote, btnCancal, ratingBar, txtTitle, txtContent, imvAvtRate);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message names the id held at that
        // moment.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
