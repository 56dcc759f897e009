// Stand-in for Fresco's animated image factory (animated-base is not served at the pinned Fresco
// 2.6.0): the two things its backend provider reads, the shared drawable helper (made on first use)
// and whether frames are downscaled to the drawable's bounds.
package com.facebook.fresco.animation.factory;

import common.TypedHelper;

public class AnimatedFactoryV2Impl {

	public TypedHelper g;
	public final boolean d;

	public AnimatedFactoryV2Impl(boolean downscaleFrameToDrawableDimensions) {
		d = downscaleFrameToDrawableDimensions;
	}
}
