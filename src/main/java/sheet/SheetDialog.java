package sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet dialog that keeps its sheet view, its behavior and its current insets callback. */
public class SheetDialog extends BottomSheetDialog {

	public final View container;
	public final BottomSheetBehavior behavior;
	/**
	 * Replaced on each insets pass, so it holds only the latest callback.
	 */
	public InsetsCallback insetsCallback;

	public SheetDialog(Context context, View container) {
		super(context);
		this.container = container;
		// Taken once at construction, so behavior always refers to this dialog's own sheet.
		behavior = getBehavior();
	}
}
