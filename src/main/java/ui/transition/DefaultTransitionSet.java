package ui.transition;

public final class DefaultTransitionSet extends TransitionGroup {
    public DefaultTransitionSet() {
        // With playTogether false, the three transitions run in the order they are added.
        playTogether = false;
        addTransition(new FadeTransition(2));
        addTransition(new BoundsTransition());
        addTransition(new FadeTransition(1));
    }
}
