package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.model.AssetUriLoader;

/** Glide's AssetUriLoader, built by the merged factories. */
public final class AssetLoader extends AssetUriLoader implements Loader {

	public AssetLoader(AssetManager assets, AssetFetcherFactory factory) {
		// The factory decides which fetcher kind each asset path gets.
		super(assets, factory);
	}
}
