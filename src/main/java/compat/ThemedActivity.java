package compat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.compat.ActionBarHolder;

/** An AppCompat activity whose action bar is reached through an ActionBarHolder. */
public abstract class ThemedActivity extends AppCompatActivity {
    public final ActionBarHolder getActionBarHolder() {
        ActionBar actionBar = getSupportActionBar();
        // Null when the activity has no support action bar, so callers check before use.
        return actionBar != null ? new ActionBarHolder(actionBar) : null;
    }
}
