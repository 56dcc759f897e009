package alerts;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog. */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed; every button only dismisses the dialog.
        dialog.dismiss();
    }
}
