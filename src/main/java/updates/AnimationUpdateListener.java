package updates;

import android.animation.ValueAnimator;

import animation.SmileyAnimator;

/** Writes the animated eye height into the face and redraws it. */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmileyAnimator animator;
    public final int which;
    public final InvalidateAction onInvalidate;

    public AnimationUpdateListener(SmileyAnimator animator, int which, InvalidateAction onInvalidate) {
        this.animator = animator;
        this.which = which;
        this.onInvalidate = onInvalidate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer, as ValueAnimator.ofInt gives. Anything else
        // throws ClassCastException.
        animator.paints.eyeY = (Integer) animation.getAnimatedValue();
        // The height is written before the redraw, so the next draw uses it.
        onInvalidate.run();
    }
}
