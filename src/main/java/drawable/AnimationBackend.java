package drawable;

import android.graphics.Rect;

import common.TypedHelper;
import image.AnimatedImage;

/**
 * Draws an animated image into bounds: the rendered size is the bounds' size when frames are
 * downscaled to the drawable and the image is larger, else the image's own size.
 */
public final class AnimationBackend {

	public final TypedHelper helper;
	public final AnimatedImage image;
	public final int[] frameTimeStamps;
	public final int renderedWidth;
	public final int renderedHeight;

	public AnimationBackend(TypedHelper helper, AnimatedImage image, Rect bounds, boolean downscaleFrameToDrawableDimensions) {
		this.helper = helper;
		this.image = image;
		frameTimeStamps = helper.getFrameTimeStamps(image.frameDurations);
		// Only an image larger than the bounds on either side is fitted: 512x512 in 256x256 bounds
		// renders at 256x256.
		boolean fit = bounds != null && downscaleFrameToDrawableDimensions && (image.width > bounds.width() || image.height > bounds.height());
		// Both sides take the bounds' size, so the rendered aspect ratio follows the bounds.
		renderedWidth = fit ? bounds.width() : image.width;
		renderedHeight = fit ? bounds.height() : image.height;
	}
}
