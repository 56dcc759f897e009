/*
 * Links Glide's AssetFetcherFactory to the merged fetchers: buildFetcher calls createAssetFetcher,
 * so an implementer supplies only that method and returns an AssetFetcher.
 */
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;

/** Glide's AssetUriLoader.AssetFetcherFactory under the merged name. */
public interface AssetFetcherFactory extends AssetUriLoader.AssetFetcherFactory {

	AssetFetcher createAssetFetcher(AssetManager assets, String path);

	@Override
	default DataFetcher buildFetcher(AssetManager assets, String path) {
		return createAssetFetcher(assets, path);
	}
}
