/*
 * Holds the smiley rating layout's views as final fields, set once by the constructor from views
 * the caller has already found. Unlike the list and dialog bindings it has no inflate method and
 * does not implement ViewBinding, so nothing here checks that a view is non-null.
 */
package ok.i.figurinhasboanoite.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ok.i.figurinhasboanoite.ui.smiley_rating.smiley_rating_builder.SmileyRatingView;

/** View binding for res/layout/activity_smiley_rating.xml. */
public final class ActivitySmileyRatingBinding {
    public final ConstraintLayout root;
    public final FrameLayout adViewContainer;
    public final TextView exitApp;
    public final TextView rateExperience;
    public final RatingBar ratingBar;
    public final Button ratingSubmit;
    /**
     * A custom view from the app's smiley rating package, not a framework widget.
     */
    public final SmileyRatingView smileyView;

    public ActivitySmileyRatingBinding(ConstraintLayout root, FrameLayout adViewContainer, TextView exitApp, TextView rateExperience,
                                       RatingBar ratingBar, Button ratingSubmit, SmileyRatingView smileyView) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.exitApp = exitApp;
        this.rateExperience = rateExperience;
        this.ratingBar = ratingBar;
        this.ratingSubmit = ratingSubmit;
        this.smileyView = smileyView;
    }
}
