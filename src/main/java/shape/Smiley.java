package shape;

import rating.SmileyType;

/** A mouth shape of the rating face, with the level whose eye position it uses. */
public abstract class Smiley {
    public final SmileyType level;

    protected Smiley(SmileyType level) {
        // The level is fixed at construction, so a shape never changes level.
        this.level = level;
    }
}
