/*
 * Holds four shared SmileyType instances for the non-neutral levels; SmileyView.eyePosition
 * matches a level against these and NEUTRAL.
 */
package smiley.ui;

import rating.SmileyType;

public final class SmileyLevel extends SmileyType {
    public static final SmileyLevel VERY_HAPPY = new SmileyLevel();
    public static final SmileyLevel HAPPY      = new SmileyLevel();
    public static final SmileyLevel SAD        = new SmileyLevel();
    public static final SmileyLevel VERY_SAD   = new SmileyLevel();
}
