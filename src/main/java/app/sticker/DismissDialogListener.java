/*
 * Dismisses an AlertDialog when a view is clicked, and every mode ends in that same dismiss call.
 * Modes 1 and above first read a static field from one of two activities, and neither value is
 * used afterwards.
 */
package app.sticker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final int mode;

    public DismissDialogListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                // The activity's static field is read; the value is not used.
                int value = StickerPackDetailsActivity.INITIAL_STATE;
                dialog.dismiss();
                return;
            }
            default: {
                // As in mode 1, the read value is discarded, so dismissing is the only effect.
                int value = StickerPackListActivity.defaultMode;
                dialog.dismiss();
                return;
            }
        }
    }
}
