package pools;

/** What a pool is made from: its allocator and its statistics tracker. */
public final class PoolConfig {

	/**
	 * Both fields are untyped, so users must cast them to the types they expect.
	 */
	public final Object allocator;
	public final Object stats;

	public PoolConfig(Object allocator, Object stats) {
		this.allocator = allocator;
		this.stats = stats;
	}
}
