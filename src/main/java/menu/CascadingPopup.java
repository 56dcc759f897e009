package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a cascading menu popup that its hover listener works on: the handler that runs the
 * delayed submenu opens, the menus shown (outermost first), and whether closing a menu should skip
 * its animation.
 */
public final class CascadingPopup {

	/**
	 * Bound to the main looper, so delayed submenu opens run on the UI thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final List<PopupInfo> showingMenus = new ArrayList<>();
	public boolean shouldCloseImmediately;
}
