package animation;

import face.SmileyPaints;
import face.SmileyPoint;

/** Moves the face's eyes: holds where each animation starts and the state it writes into. */
public final class SmileyAnimator {
    public final SmileyPaints paints;
    public int currentLeftEyeX;
    public int currentRightEyeX;
    public int currentEyeY;

    public SmileyAnimator(SmileyPaints paints) {
        this.paints = paints;
    }

    /** The next animation starts from target, or from where the eyes are drawn now when it is null. */
    public final void update(SmileyPoint target) {
        // A null target copies the eye positions drawn now from paints, so the next animation
        // starts without a jump.
        currentLeftEyeX = target != null ? target.leftEyeX : paints.leftEyeX;
        currentRightEyeX = target != null ? target.rightEyeX : paints.rightEyeX;
        currentEyeY = target != null ? target.eyeY : paints.eyeY;
    }
}
