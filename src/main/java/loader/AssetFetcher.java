package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;

/** Fetches an asset path: kind 0 as an AssetFileDescriptor, any other kind as an InputStream. */
public final class AssetFetcher extends DelegatingFetcher {

	public AssetFetcher(AssetManager assets, String path, int kind) {
		// The fetcher is chosen once, here. Every DelegatingFetcher call goes to it.
		super(kind == 0 ? new FileDescriptorAssetPathFetcher(assets, path) : new StreamAssetPathFetcher(assets, path));
	}
}
