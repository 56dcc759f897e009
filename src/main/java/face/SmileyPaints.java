/*
 * Holds the rating face's drawing state. The paint, face and tongue rectangles, eye radius and
 * colours are copied from the view when this object is built. The per-mouth rectangles, size and
 * eye positions are kept here, and the eye positions are changed while the face animates. eyesFor
 * asks the view where the eyes go for one mouth.
 */
package face;

import android.graphics.Paint;
import android.graphics.RectF;

import shape.Smiley;

import smiley.ui.SmileyView;

/** The rating face's drawing state: the face's paint and colours plus the geometry of each mouth. */
public final class SmileyPaints {
    public final SmileyView face;
    public final Paint paint;
    public final RectF faceRect;
    public final RectF tongueRect;
    public final RectF frownRect = new RectF();
    public final RectF lineRect = new RectF();
    public final RectF slightSmileRect = new RectF();
    public final RectF smileRect = new RectF();
    public final RectF laughRect = new RectF();
    public final float eyeRadius;
    public final int faceColor;
    public final int eyeColor;
    public final int mouthColor;
    public final int tongueColor;
    public int width;
    public int height;
    public int centerX;
    public int leftEyeX;
    public int rightEyeX;
    public int eyeY;
    public int smileyIndex;

    public SmileyPaints(SmileyView face) {
        this.face = face;
        this.paint = face.paint;
        this.faceRect = face.faceRect;
        this.tongueRect = face.tongueRect;
        this.eyeRadius = face.eyeRadius;
        this.faceColor = face.faceColor;
        this.eyeColor = face.eyesColor;
        this.mouthColor = face.mouthColor;
        this.tongueColor = face.tongueColor;
        // Starts at the view's default rating, so the first face drawn matches it.
        this.smileyIndex = face.defaultRating;
    }

    public final SmileyPoint eyesFor(Smiley smiley) {
        // Sets the view's centerX from this object's value before the view is asked for the eye
        // positions of the smiley's level.
        face.centerX = centerX;
        return new SmileyPoint(face.eyePosition(smiley.level));
    }
}
