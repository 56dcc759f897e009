package frames;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.facebook.common.references.CloseableReference;

/** The rendered frames of an animation, kept by frame index. */
public final class FrameStore {

	public final Cache cache = new Cache();

	public static final class Cache {

		private final SparseArray<CloseableReference<Bitmap>> frames = new SparseArray<>();

		public synchronized void putFrame(int index, CloseableReference<Bitmap> frame) {
			// The old reference is closed so its bitmap can be freed; the cache keeps its own
			// clone and the caller still owns frame.
			CloseableReference.closeSafely(frames.get(index));
			frames.put(index, frame.clone());
		}

		/** A new reference to the frame, which the caller closes, or null when it is not cached. */
		public synchronized CloseableReference<Bitmap> getFrame(int index) {
			return CloseableReference.cloneOrNull(frames.get(index));
		}
	}
}
