package listeners;

import android.content.Context;
import android.view.View;

import h9.AppActions;

import ok.i.figurinhasboanoite.ui.smiley_rating.SmileyRatingActivity;

/**
 * The rating screen's buttons: 0 submits (as the list's rate dialog does: remembers that the user
 * rated and opens the store page to rate there), 1 leaves the app.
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
            // Written with apply(), so the save runs in the background and is not waited on before
            // finish().
            activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit().putBoolean("isAlreadyRated", true).apply();
            AppActions.rateApp(activity);
            activity.finish();
        } else {
            // Closes this activity and those below it in the task, so the app is left.
            activity.finishAffinity();
        }
    }
}
