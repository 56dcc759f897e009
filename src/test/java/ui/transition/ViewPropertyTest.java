/*
 * Checks that ViewProperty writes the named property onto a view (padding, layout-params height
 * and, through TRANSLATION_ALPHA, alpha), and that on a PendingBounds target it moves the view
 * only once both corners are set.
 */
package ui.transition;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPropertyTest {
    @Test
    public void propertiesSetPaddingSizeAlphaAndBatchedBoundsOnAView() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Layout params are set first because the height is read back from them below.
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        new ViewProperty(Float.class, "paddingStart", 9).set(view, 12.7F);
        new ViewProperty(Float.class, "height", 8).set(view, 40F);
        ViewUtils.TRANSLATION_ALPHA.set(view, 0.25F);
        // 12.7 becomes 12: the float is truncated to a whole pixel, not rounded to 13.
        assertEquals(12, view.getPaddingStart());
        assertEquals(40, view.getLayoutParams().height);
        assertEquals(0.25F, (Float) ViewUtils.TRANSLATION_ALPHA.get(view), 0F);

        // The bounds move only when both corners have arrived.
        PendingBounds bounds = new PendingBounds(view);
        new ViewProperty(PointF.class, "topLeft", 0).set(bounds, new PointF(1, 2));
        assertEquals(0, view.getTop());
        new ViewProperty(PointF.class, "bottomRight", 1).set(bounds, new PointF(31, 42));
        // With both corners set, the bounds become left 1, top 2, right 31, bottom 42, so the view
        // is 30 wide and 40 tall.
        assertEquals(new Rect(1, 2, 31, 42), new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }
}
