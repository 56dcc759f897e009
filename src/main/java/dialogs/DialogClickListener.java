package dialogs;

import android.app.AlertDialog;
import android.view.View;

import h9.AppActions;

import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

/**
 * The exit dialog's buttons; the argument order picks the button: (activity, dialog) rates the
 * app, (dialog, activity) closes the app.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final StickerPackListActivity activity;
    public final AlertDialog dialog;
    public final boolean exit;

    public DialogClickListener(StickerPackListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.exit = false;
    }

    public DialogClickListener(AlertDialog dialog, StickerPackListActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.exit = true;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first so the dialog does not outlive the activity it belongs to.
        dialog.dismiss();
        if (exit) {
            // finishAffinity closes this activity and those below it in the same task.
            activity.finishAffinity();
        } else {
            AppActions.rateApp(activity);
        }
    }
}
