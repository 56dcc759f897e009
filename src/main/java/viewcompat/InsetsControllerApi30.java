package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

/** Window insets control from API 30 on, through the platform's WindowInsetsController. */
public final class InsetsControllerApi30 {

	public final WindowInsetsController controller;

	public InsetsControllerApi30(View view) {
		// getWindowInsetsController returns null when the view is not attached to a window.
		this(view.getWindowInsetsController());
	}

	public InsetsControllerApi30(WindowInsetsController controller) {
		this.controller = controller;
	}
}
