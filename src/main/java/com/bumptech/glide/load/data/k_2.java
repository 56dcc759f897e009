package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Fetches an asset path: kind 0 as an AssetFileDescriptor, any other kind as an InputStream. */
public final class k_2 extends e_2 {

	public k_2(AssetManager assets, String path, int kind) {
		super(kind == 0 ? new FileDescriptorAssetPathFetcher(assets, path) : new StreamAssetPathFetcher(assets, path));
	}
}
