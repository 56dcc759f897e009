package ui.transition;

import android.view.View;

import java.lang.reflect.Field;

/** The view calls that transitions make, with what the platform offers before API 29. */
public class ViewUtilsBase {
    /** The visibility bits of View.mViewFlags. */
    private static final int VISIBILITY_MASK = 0x0C;

    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Edges are set one at a time, each through its own View setter.
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    /** Sets the visibility bits alone, without the listeners and relayout of setVisibility. */
    public void setTransitionVisibility(View view, int visibility) {
        try {
            Field flags = View.class.getDeclaredField("mViewFlags");
            flags.setAccessible(true);
            // visibility must be VISIBLE (0), INVISIBLE (4) or GONE (8), since any other bits
            // would overwrite unrelated flags. E.g. GONE flags set to VISIBLE clear both bits.
            flags.setInt(view, (flags.getInt(view) & ~VISIBILITY_MASK) | visibility);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Without access to the flags the visibility stays as it is, as on the platform's own
            // failure path.
        }
    }
}
