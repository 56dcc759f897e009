/*
 * A transition set whose parts run one after another: a fade out, then a bounds change, then a
 * fade in.
 */
package ui.transition;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public final class DefaultTransitionSet extends TransitionSet {
    public DefaultTransitionSet() {
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new Fade(2));
        addTransition(new ChangeBounds());
        addTransition(new Fade(1));
    }
}
