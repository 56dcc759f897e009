package render;

import android.content.Context;
import android.util.AttributeSet;

import animation.SmileyAnimator;

import face.SmileyPaints;

import smiley.ui.SmileyView;

/** The rating face's state and its eye animator, built from the view's attributes. */
public final class SmileyDrawer {
    public final SmileyPaints state;
    public final SmileyAnimator animator;

    public SmileyDrawer(Context context, AttributeSet attrs) {
        this.state = new SmileyPaints(new SmileyView(context, attrs));
        // The animator is handed the state built above, so it must be constructed second.
        this.animator = new SmileyAnimator(state);
    }
}
