/*
 * Receives the view, the new rating and whether the user made the change.
 */
package rating;

/** Told each time the stars of a RatingBarView change. */
public interface OnRatingChangeListener {
    void onRatingChange(RatingBarView ratingBar, float rating, boolean fromUser);
}
