package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import app.compat.MultiAdapter;

/**
 * Runs a hover on a cascading menu's item: closes the menu that was shown after the hovered one,
 * at once, and opens the item's submenu when it has one.
 */
public final class HoverRunnable implements Runnable {

	private final MultiAdapter listener;
	private final PopupInfo next;
	private final MenuItem item;
	private final MenuBuilder menu;

	public HoverRunnable(MultiAdapter listener, PopupInfo next, MenuItem item, MenuBuilder menu, int kind) {
		this.listener = listener;
		this.next = next;
		this.item = item;
		this.menu = menu;
	}

	@Override
	public void run() {
		CascadingPopup popup = (CascadingPopup) listener.delegate;
		if (next != null) {
			// True only around this close, so just that menu skips its animation.
			popup.shouldCloseImmediately = true;
			next.menu.close(false);
			popup.shouldCloseImmediately = false;
		}
		// Disabled items and items without a submenu open nothing. NO_CLOSE keeps the cascade open
		// while the submenu opens.
		if (item.isEnabled() && item.hasSubMenu())
			menu.performItemAction(item, MenuBuilder.FLAG_PERFORM_NO_CLOSE);
	}
}
