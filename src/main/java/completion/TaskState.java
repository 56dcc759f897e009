package completion;

import java.util.ArrayList;
import java.util.List;

import sync.SyncState;

/**
 * The state of a task completed from outside: done or not, the error it failed with, and the
 * listeners to run once it completes. Guarded by lock.
 */
public final class TaskState {

	public static final SyncState DEFAULT_STATE = new SyncState();

	public final Object lock = new Object();
	public boolean complete;
	public Exception error;
	public final List<Runnable> listeners = new ArrayList<>();

	/** Runs each listener once; they are dropped after running. */
	public void notifyListeners() {
		// Listeners run on the calling thread while lock is held.
		synchronized (lock) {
			for (Runnable listener : listeners)
				listener.run();
			// Cleared after the loop, so a second call runs none of them again.
			listeners.clear();
		}
	}
}
