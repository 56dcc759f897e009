package ui.transition;

import android.view.ViewGroup;

import suppression.LayoutSuppressor;

public final class SuppressLayoutListener extends TransitionCallbacks {
    public boolean layoutSuppressed;
    public final ViewGroup parent;

    public SuppressLayoutListener(ViewGroup viewGroup) {
        this.layoutSuppressed = false;
        this.parent = viewGroup;
    }

    /**
     * Pausing lifts layout suppression, and resuming restores it.
     */
    @Override
    public final void onTransitionPause() {
        LayoutSuppressor.suppress(this.parent, false);
    }

    @Override
    public final void onTransitionResume() {
        LayoutSuppressor.suppress(this.parent, true);
    }

    @Override
    public final void onTransitionStart(BaseTransition transition) {
        LayoutSuppressor.suppress(this.parent, false);
        this.layoutSuppressed = true;
    }

    @Override
    public final void onTransitionEnd(BaseTransition transition) {
        // Unsuppresses here only if onTransitionStart has not set layoutSuppressed. The listener
        // then removes itself, so it serves a single run.
        if (!this.layoutSuppressed) {
            LayoutSuppressor.suppress(this.parent, false);
        }
        transition.removeListener(this);
    }
}
