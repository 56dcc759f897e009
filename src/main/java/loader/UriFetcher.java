package loader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

/** Fetches a local uri: kind 0 as an AssetFileDescriptor, any other kind as an InputStream. */
public final class UriFetcher extends DelegatingFetcher {

	public UriFetcher(ContentResolver resolver, Uri uri, int kind) {
		// Kind 0 suits decoders that read a file descriptor, and other kinds suit stream decoders.
		super(kind == 0 ? new AssetFileDescriptorLocalUriFetcher(resolver, uri) : new StreamLocalUriFetcher(resolver, uri));
	}
}
