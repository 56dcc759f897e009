package viewcompat;

import android.view.View;

/** Window insets control before API 30, through the view itself. */
public final class InsetsControllerBase {

	public final View view;

	public InsetsControllerBase(View view) {
		// Holds the view strongly for this controller's lifetime.
		this.view = view;
	}
}
