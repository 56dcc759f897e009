package media.errors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** A fragment transaction on a registry: add operations, then commit. */
public final class TransactionRecord {
    public final FragmentTransaction transaction;

    public TransactionRecord(FragmentRegistry registry) {
        // The transaction begins here. Nothing takes effect until commitInternal.
        this.transaction = registry.manager.beginTransaction();
    }

    /** Operation 1 adds the fragment under the tag (a dialog fragment has no container, id 0). */
    public final void addOperation(int containerId, Fragment fragment, String tag, int operation) {
        transaction.add(containerId, fragment, tag);
    }

    public final void commitInternal(boolean allowStateLoss) {
        // commitAllowingStateLoss does not throw after the activity has saved its state. The
        // change can then be lost when the activity is restored.
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
