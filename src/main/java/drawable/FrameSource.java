package drawable;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

/** Hands out a cached frame of an animation by index, or null. */
public interface FrameSource {

	/**
	 * Null when the frame is absent; a returned reference is closed by the caller.
	 */
	CloseableReference<Bitmap> getEntry(int index);
}
