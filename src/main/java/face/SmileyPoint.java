package face;

import smiley.ui.EyePos;

/** Where the eyes are for one mouth shape. */
public final class SmileyPoint {
    public final int leftEyeX;
    public final int rightEyeX;
    public final int eyeY;

    /**
     * The ints are copied; later changes to the position are not reflected.
     */
    public SmileyPoint(EyePos position) {
        this.leftEyeX = position.leftEyeX;
        this.rightEyeX = position.rightEyeX;
        this.eyeY = position.eyesY;
    }
}
