package http;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import app.compat.DelegateAdapter;
import loader.Loader;

/** Glide's HttpGlideUrlLoader over the url cache that the adapter holds. */
public final class UrlLoader extends HttpGlideUrlLoader implements Loader<GlideUrl, java.io.InputStream> {

	public UrlLoader(DelegateAdapter cacheHolder) {
		// The delegate must be a cache.ModelCache, or the cast throws a ClassCastException.
		super((cache.ModelCache) cacheHolder.delegate);
	}
}
