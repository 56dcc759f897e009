package drawable;

import android.graphics.Rect;

import image.AnimatedImage;

/** Makes the backend that draws an animated image into bounds. */
public interface BackendFactory {

	/**
	 * AnimationBackend accepts null bounds and then keeps the image's own size.
	 */
	AnimationBackend createDrawable(AnimatedImage image, Rect bounds);
}
