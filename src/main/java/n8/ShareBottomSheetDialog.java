package n8;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The list's "more apps" bottom sheet (visit store, rate, share). */
public final class ShareBottomSheetDialog extends BottomSheetDialog {
    public ShareBottomSheetDialog(Context context) {
        // Uses the bottom sheet theme that the context resolves.
        super(context);
    }
}
