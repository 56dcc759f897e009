package loader;

/** Glide's UriLoader, built by the merged factories. */
public final class UriLoader extends com.bumptech.glide.load.model.UriLoader implements Loader {

	public UriLoader(UriFetcherFactory factory) {
		// Which fetcher each local uri gets is up to the factory.
		super(factory);
	}
}
