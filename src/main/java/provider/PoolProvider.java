package provider;

import alloc.Allocator;
import stats.PoolStats;

/** Hands out byte arrays from its allocator and counts them. */
public final class PoolProvider {

	private final Allocator allocator;
	private final PoolStats stats;

	public PoolProvider(Allocator allocator, PoolStats stats) {
		this.allocator = allocator;
		this.stats = stats;
	}

	public byte[] get(int size) {
		byte[] bytes = allocator.allocate(size);
		// Counted only after the allocator returns, so a throwing allocation is not recorded.
		stats.onAlloc(size);
		return bytes;
	}
}
