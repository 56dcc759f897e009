/*
 * Handles the rate dialog's "rate" button: it records in shared preferences that the user rated,
 * closes the dialog, then opens the app's store page through AppActions.rateApp.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import h9.AppActions;

import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

/** The rate dialog's "rate" button: remembers that the user rated, opens the store page. */
public final class RateClickListener implements View.OnClickListener {
    public final StickerPackListActivity activity;
    public final AlertDialog dialog;

    public RateClickListener(StickerPackListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The flag is saved with apply(), in the background; the rating screen's submit button
        // writes the same file and key.
        activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit().putBoolean("isAlreadyRated", true).apply();
        dialog.dismiss();
        AppActions.rateApp(activity);
    }
}
