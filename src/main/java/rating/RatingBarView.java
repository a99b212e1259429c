/*
 * Adapts RatingBar's own change callback to OnRatingChangeListener, passing this view instead of
 * the plain RatingBar; the three constructors only forward to the platform ones, for creation in
 * code and from XML.
 */
package rating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The rate dialog's stars: a RatingBar that reports its changes to an OnRatingChangeListener. */
public class RatingBarView extends RatingBar {
    public RatingBarView(Context context) {
        super(context);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        // A null listener clears the platform callback; a new listener replaces any earlier one.
        setOnRatingBarChangeListener(listener == null ? null : new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChange(RatingBarView.this, rating, fromUser);
            }
        });
    }
}
