/*
 * Holds the single slight-smile mouth, made with NeutralSmileyLevel.NEUTRAL and shared through
 * INSTANCE.
 */
package face;

import shape.Smiley;

import smiley.ui.NeutralSmileyLevel;

/** The slight smile (rating index 2). */
public final class SmileyCurveShape extends Smiley {
    public static final SmileyCurveShape INSTANCE = new SmileyCurveShape();

    private SmileyCurveShape() {
        super(NeutralSmileyLevel.NEUTRAL);
    }
}
