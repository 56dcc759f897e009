package listeners;

import android.content.Context;
import android.view.View;

import h9.AppActions;

import ok.i.figurinhasboanoite.ui.smiley_rating.SmileyRatingActivity;

/**
 * The rating screen's buttons: 0 submits (the rating is remembered, and 4 or 5 stars open the
 * store page to rate there), 1 leaves the app.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SmileyRatingActivity activity;
    public final int kind;

    public ButtonClickListener(SmileyRatingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit().putBoolean("isAlreadyRated", true).apply();
            if (activity.binding.w.getRating() >= 4.0f) {
                AppActions.rateApp(activity);
            }
            activity.finish();
        } else {
            activity.finishAffinity();
        }
    }
}
