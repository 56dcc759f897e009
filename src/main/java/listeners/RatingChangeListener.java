package listeners;

import android.widget.RatingBar;

import ok.i.figurinhasboanoite.ui.smiley_rating.SmileyRatingActivity;

/** The face follows the rating bar: 1 to 5 stars give the faces 0 to 4. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final SmileyRatingActivity activity;

    public RatingChangeListener(SmileyRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Shifts 1 to 5 stars onto faces 0 to 4. Zero stars clamps to face 0 rather than -1, and
        // 3.5 stars gives 2.5.
        activity.binding.smileyView.setSmiley(Math.max(0.0f, rating - 1.0f));
    }
}
