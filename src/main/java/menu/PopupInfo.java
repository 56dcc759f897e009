package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** One menu a cascading popup shows (appcompat keeps its own CascadingMenuInfo package-private). */
public final class PopupInfo {

	/**
	 * Closed at once by HoverRunnable when an item of the menu shown before it is hovered.
	 */
	public final MenuBuilder menu;

	public PopupInfo(MenuBuilder menu) {
		this.menu = menu;
	}
}
