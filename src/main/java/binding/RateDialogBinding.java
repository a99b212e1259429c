/*
 * Stores the rate dialog's views, with each button under two field names that point to the same
 * object, so a click listener set through btnVote replaces one set through confirmButton. getRoot
 * returns rootLayout for the ActivityBinding interface.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import core.ActivityBinding;
import rating.RatingBarView;

/**
 * Binding of mp_dialog_rate (RateDialog). The Kotlin callers name the buttons btnVote/btnCancal, the
 * dialog confirmButton/cancelButton: the same views. Built as app.binding.RateDialogBinding.
 */
public class RateDialogBinding implements ActivityBinding {
    public final View rootLayout;
    public final RelativeLayout btnVote;
    public final AppCompatTextView btnCancal;
    public final RelativeLayout confirmButton;
    public final AppCompatTextView cancelButton;
    public final RatingBarView ratingBar;
    public final TextView titleView;
    public final TextView messageView;
    public final ImageView iconView;

    public RateDialogBinding(View rootLayout, RelativeLayout btnVote, AppCompatTextView btnCancal, RatingBarView ratingBar,
                             TextView titleView, TextView messageView, ImageView iconView) {
        this.rootLayout = rootLayout;
        this.btnVote = btnVote;
        this.btnCancal = btnCancal;
        // Aliases, not copies: confirmButton and btnVote hold the same RelativeLayout, and
        // cancelButton and btnCancal the same text view.
        this.confirmButton = btnVote;
        this.cancelButton = btnCancal;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.messageView = messageView;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
