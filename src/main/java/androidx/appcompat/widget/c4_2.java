package androidx.appcompat.widget;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ok.i.figurinhasboanoite.ui.smiley_rating.smiley_rating_builder.SmileyRatingView;

/** The app's view binding for res/layout/activity_smiley_rating.xml (not appcompat code). */
public final class c4_2 {
    public final ConstraintLayout s;
    public final FrameLayout t;
    public final TextView u;
    public final TextView v;
    public final RatingBar w;
    public final Button x;
    public final SmileyRatingView y;

    public c4_2(ConstraintLayout root, FrameLayout adViewContainer, TextView exitApp, TextView rateExperience,
                RatingBar ratingBar, Button ratingSubmit, SmileyRatingView smileyView) {
        this.s = root;
        this.t = adViewContainer;
        this.u = exitApp;
        this.v = rateExperience;
        this.w = ratingBar;
        this.x = ratingSubmit;
        this.y = smileyView;
    }
}
