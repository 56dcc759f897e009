/*
 * An implementer supplies wrapBytes and getStreamType; Glide's convert and getDataClass call them
 * and return their results unchanged.
 */
package loader;

import com.bumptech.glide.load.model.ByteArrayLoader;

/** Glide's ByteArrayLoader.Converter under the merged names. */
public interface BytesConverter extends ByteArrayLoader.Converter {

	Class getStreamType();

	Object wrapBytes(byte[] bytes);

	@Override
	default Object convert(byte[] bytes) {
		return wrapBytes(bytes);
	}

	@Override
	default Class getDataClass() {
		return getStreamType();
	}
}
