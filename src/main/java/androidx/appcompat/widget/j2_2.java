package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/** appcompat's MenuItemHoverListener under the merged names: m on hover enter, r on hover exit. */
public interface j2_2 extends MenuItemHoverListener {

	void m(MenuBuilder menu, MenuItemImpl item);

	void r(MenuBuilder menu, MenuItem item);

	@Override
	default void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
		m(menu, (MenuItemImpl) item);
	}

	@Override
	default void onItemHoverExit(MenuBuilder menu, MenuItem item) {
		r(menu, item);
	}
}
