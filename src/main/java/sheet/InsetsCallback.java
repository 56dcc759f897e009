package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet's content clear of the status bar: while the sheet's top lies under the top
 * inset, the sheet is padded down by the part it covers; once it is below, the padding goes.
 */
public final class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {

	private final View sheet;
	private final int topInset;
	public Window window;

	public InsetsCallback(View sheet, WindowInsetsCompat insets) {
		this.sheet = sheet;
		// Read once here, so a later inset change needs a new callback.
		topInset = insets.getSystemWindowInsetTop();
	}

	public void applyTo(Window window) {
		this.window = window;
		setPaddingForPosition(sheet);
	}

	@Override
	public void onStateChanged(@NonNull View bottomSheet, int newState) {
		setPaddingForPosition(bottomSheet);
	}

	@Override
	public void onSlide(@NonNull View bottomSheet, float slideOffset) {
		// Reapplied on every slide step as well as on state changes, so the padding follows the
		// sheet while it is dragged.
		setPaddingForPosition(bottomSheet);
	}

	private void setPaddingForPosition(View bottomSheet) {
		// E.g. inset 24 and sheet top 10 give padding 14. A top at or below 24 gives 0.
		int covered = Math.max(0, topInset - bottomSheet.getTop());
		// Only the top padding changes. The other three are carried over.
		bottomSheet.setPadding(bottomSheet.getPaddingLeft(), covered, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
	}
}
