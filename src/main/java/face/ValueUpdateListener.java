package face;

import android.animation.ValueAnimator;

import animation.SmileyAnimator;

/** Writes an animated eye X into the face: 0 the left eye, 1 the right one. */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int which;
    public final SmileyAnimator animator;

    public ValueUpdateListener(int which, SmileyAnimator animator) {
        this.which = which;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must animate ints, as from ValueAnimator.ofInt; any other value type fails
        // this cast.
        int value = (Integer) animation.getAnimatedValue();
        // Any value other than 0 moves the right eye.
        if (which == 0) {
            animator.paints.leftEyeX = value;
        } else {
            animator.paints.rightEyeX = value;
        }
    }
}
