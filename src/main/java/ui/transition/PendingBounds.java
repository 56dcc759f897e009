package ui.transition;

import android.view.View;

/**
 * A view's new bounds, set corner by corner through ViewProperty ids 0 (top-left) and 1
 * (bottom-right); each corner counts its calls, and the view takes the bounds when both counts
 * match.
 */
public final class PendingBounds {
    public final View view;
    /**
     * Edges are 0 until a corner call sets them.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    /**
     * Both counts start at 0, so they match before any corner is set.
     */
    public int topLeftCalls;
    public int bottomRightCalls;

    public PendingBounds(View view) {
        this.view = view;
    }
}
