package alloc;

/** Allocates the byte arrays a pool hands out. */
public interface Allocator {

	/**
	 * size is the byte length the pool asks for.
	 */
	byte[] allocate(int size);
}
