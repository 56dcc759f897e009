/*
 * Adapts Glide's LocalUriFetcherFactory: build calls createFetcher, so an implementer returns a
 * DelegatingFetcher for the uri.
 */
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.UriLoader;

/** Glide's UriLoader.LocalUriFetcherFactory under the merged name. */
public interface UriFetcherFactory extends UriLoader.LocalUriFetcherFactory {

	DelegatingFetcher createFetcher(Uri uri);

	@Override
	default DataFetcher build(Uri uri) {
		return createFetcher(uri);
	}
}
