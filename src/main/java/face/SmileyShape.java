/*
 * Provides four of the five mouths as shared constants, each tied to a SmileyLevel; index 2, the
 * slight smile, is the instance in SmileyCurveShape.
 */
package face;

import shape.Smiley;

import smiley.ui.SmileyLevel;

/** The face's mouths by rating index: 0 frown, 1 neutral, 3 smile, 4 laugh. */
public final class SmileyShape extends Smiley {
    public static final SmileyShape FROWN = new SmileyShape(SmileyLevel.VERY_SAD);
    public static final SmileyShape NEUTRAL = new SmileyShape(SmileyLevel.SAD);
    public static final SmileyShape SMILE = new SmileyShape(SmileyLevel.HAPPY);
    public static final SmileyShape LAUGH = new SmileyShape(SmileyLevel.VERY_HAPPY);

    private SmileyShape(SmileyLevel level) {
        super(level);
    }
}
