package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/** Fetches a local uri: kind 0 as an AssetFileDescriptor, any other kind as an InputStream. */
public final class a_2 extends e_2 {

	public a_2(ContentResolver resolver, Uri uri, int kind) {
		super(kind == 0 ? new AssetFileDescriptorLocalUriFetcher(resolver, uri) : new StreamLocalUriFetcher(resolver, uri));
	}
}
