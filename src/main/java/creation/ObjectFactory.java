package creation;

/** Makes a pool provider from the configuration it holds. */
public interface ObjectFactory {

	/**
	 * The provider comes back as a plain Object that callers cast.
	 */
	Object createPoolProvider();
}
