/*
 * Shows a star-rating dialog whose rating bar reports changes to a DelegatingHandler. That handler
 * stores the stars in rating and calls setContent to swap the title, message and picture. The
 * cancel and confirm buttons get RateClickListener instances with indexes 0 and 1.
 */
package dialog.ui;

import android.app.Activity;

import base.BaseActivityDialog;

import binding.RateDialogBinding;

import com.velvavo.cutecat.emojicat.sticker.R;

public final class RateDialog extends BaseActivityDialog {
    /**
     * Set from the rating bar as a whole number of stars, and 0 before any change.
     */
    public int rating;

    public RateDialog(boolean canCancel, Activity activity) {
        super(canCancel, activity);
    }

    @Override // base.BaseActivityDialog
    public final void bindListeners() {
        ((RateDialogBinding) getBinding()).cancelButton.setOnClickListener(new RateClickListener(this, 0));
        ((RateDialogBinding) getBinding()).confirmButton.setOnClickListener(new RateClickListener(this, 1));
        ((RateDialogBinding) getBinding()).ratingBar.setOnRatingChangeListener(new DelegatingHandler(this));
    }

    /** The binding as its own class, so Kotlin callers reach its buttons. */
    @Override
    public app.binding.RateDialogBinding getBinding() {
        return (app.binding.RateDialogBinding) super.getBinding();
    }

    @Override // base.BaseActivityDialog
    public final int getLayoutId() {
        return R.layout.mp_dialog_rate;
    }

    @Override // base.BaseActivityDialog
    public final void onDismiss() {
    }

    /**
     * All three arguments are resource ids: the title and content strings are looked up through
     * the context, and the image id is set on the view directly.
     */
    public final void setContent(int title, int content, int image) {
        ((RateDialogBinding) getBinding()).titleView.setText(this.context.getResources().getString(title));
        ((RateDialogBinding) getBinding()).messageView.setText(this.context.getResources().getString(content));
        ((RateDialogBinding) getBinding()).iconView.setImageResource(image);
    }

}
