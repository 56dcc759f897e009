package image;

/** A decoded animated image: its size and each frame's duration in ms. */
public final class AnimatedImage {

	public final int width;
	public final int height;
	/**
	 * Each frame's duration in ms. The array passed in is kept as is, not copied.
	 */
	public final int[] frameDurations;

	public AnimatedImage(int width, int height, int[] frameDurations) {
		this.width = width;
		this.height = height;
		this.frameDurations = frameDurations;
	}
}
