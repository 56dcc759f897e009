package sync;

/** The synchronisation state a task starts in. */
public final class SyncState {
}
