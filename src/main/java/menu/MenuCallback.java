/*
 * Adapts appcompat's MenuBuilder.Callback to two methods: implementers write only onMenuItemClick
 * and onItemCollapsed, and the default overrides pass onMenuItemSelected and onMenuModeChange
 * through to them with the same arguments and result.
 */
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** appcompat's MenuBuilder.Callback under the merged names. */
public interface MenuCallback extends MenuBuilder.Callback {

	boolean onMenuItemClick(MenuBuilder menu, MenuItem item);

	void onItemCollapsed(MenuBuilder menu);

	@Override
	default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
		return onMenuItemClick(menu, item);
	}

	@Override
	default void onMenuModeChange(MenuBuilder menu) {
		onItemCollapsed(menu);
	}
}
