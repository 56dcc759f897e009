package app.compat;

import androidx.appcompat.app.ActionBar;

/** An action bar that remembers whether the app hid it. */
public final class ActionBarHolder {
    public final ActionBar actionBar;
    public boolean hiddenByApp;

    public ActionBarHolder(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * This class never writes hiddenByApp; callers must keep that flag in step.
     */
    public final void updateVisibility(boolean visible) {
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
