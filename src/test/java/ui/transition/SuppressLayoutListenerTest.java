/*
 * Checks that SuppressLayoutListener switches layout suppression of the parent it was given as the
 * transition's callbacks arrive: on at start and resume, off at pause and end, and off at cancel,
 * with a later end then leaving it untouched. The callbacks are called directly on the listener
 * rather than produced by running the transition.
 */
package ui.transition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.transition.ChangeBounds;
import androidx.transition.Transition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuppressLayoutListenerTest {
    @Test
    public void suppressionHoldsWhileRunningAndLiftsOnPauseEndOrCancel() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        Transition transition = new ChangeBounds();
        SuppressLayoutListener listener = new SuppressLayoutListener(parent);
        transition.addListener(listener);
        parent.suppressLayout(true);

        listener.onTransitionStart(transition);
        assertTrue(parent.isLayoutSuppressed());
        listener.onTransitionPause(transition);
        assertFalse(parent.isLayoutSuppressed());
        listener.onTransitionResume(transition);
        assertTrue(parent.isLayoutSuppressed());
        listener.onTransitionEnd(transition);
        assertFalse(parent.isLayoutSuppressed());

        // A cancelled run lifts suppression at once, and its end leaves the layout alone.
        listener = new SuppressLayoutListener(parent);
        parent.suppressLayout(true);
        listener.onTransitionCancel(transition);
        assertFalse(parent.isLayoutSuppressed());
        // Suppression is turned back on first, so the true read after end shows that end changed
        // nothing once the listener had been cancelled.
        parent.suppressLayout(true);
        listener.onTransitionEnd(transition);
        assertTrue(parent.isLayoutSuppressed());
    }
}
