package registry;

import com.bumptech.glide.load.Encoder;

/** One registered encoder and the data class it encodes. */
public final class EncoderEntry {

	/**
	 * Matched by assignability, so an entry also serves subclasses of this class.
	 */
	public final Class dataClass;
	public final Encoder encoder;

	public EncoderEntry(Class dataClass, Encoder encoder) {
		this.dataClass = dataClass;
		this.encoder = encoder;
	}
}
