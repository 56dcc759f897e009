package media.errors;

import androidx.fragment.app.FragmentManager;

/** The fragment manager of a host activity. */
public final class FragmentRegistry {
    public final FragmentManager manager;

    public FragmentRegistry(FragmentManager manager) {
        // Transactions for this host begin on this manager.
        this.manager = manager;
    }
}
