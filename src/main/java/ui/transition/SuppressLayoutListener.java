/*
 * A transition listener that toggles layout suppression on one parent view group through
 * ViewGroupUtils.suppressLayout. Pause and cancel lift the suppression and resume restores it. End
 * lifts it only when no cancel came first, and then detaches the listener.
 */
package ui.transition;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class SuppressLayoutListener extends TransitionListenerAdapter {
    /**
     * Set only by onTransitionCancel, which has already lifted the suppression, so that
     * onTransitionEnd does not lift it a second time.
     */
    public boolean layoutSuppressed;
    public final ViewGroup parent;

    public SuppressLayoutListener(ViewGroup viewGroup) {
        this.layoutSuppressed = false;
        this.parent = viewGroup;
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        ViewGroupUtils.suppressLayout(this.parent, false);
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        // Re-suppresses layout on the parent while the resumed transition runs.
        ViewGroupUtils.suppressLayout(this.parent, true);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        ViewGroupUtils.suppressLayout(this.parent, false);
        this.layoutSuppressed = true;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Unsuppresses here only if onTransitionCancel has not set layoutSuppressed. The listener
        // then removes itself, so it serves a single run.
        if (!this.layoutSuppressed) {
            ViewGroupUtils.suppressLayout(this.parent, false);
        }
        transition.removeListener(this);
    }
}
