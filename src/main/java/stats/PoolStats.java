package stats;

/** Counts what a pool allocated. */
public final class PoolStats {

	public int allocations;
	/**
	 * A long, so the sum of many int sizes cannot overflow.
	 */
	public long allocatedBytes;

	public void onAlloc(int size) {
		allocations++;
		allocatedBytes += size;
	}
}
