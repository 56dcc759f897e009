/*
 * Provides the one shared NEUTRAL level as its own SmileyType subtype.
 */
package smiley.ui;

import rating.SmileyType;

public final class NeutralSmileyLevel extends SmileyType {
    public static final NeutralSmileyLevel NEUTRAL = new NeutralSmileyLevel();
}
