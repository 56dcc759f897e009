package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Reads the two callbacks an ActionMenuView keeps package-private (appcompat 1.3.1 has no getter
 * for them): its item click listener and its menu builder callback.
 */
public final class ActionMenuViewAccess {

	private ActionMenuViewAccess() {}

	public static ActionMenuView.OnMenuItemClickListener clickListener(ActionMenuView view) {
		// These fields are reachable only because this class sits in the same package as
		// ActionMenuView.
		return view.mOnMenuItemClickListener;
	}

	public static MenuBuilder.Callback menuCallback(ActionMenuView view) {
		return view.mMenuBuilderCallback;
	}
}
