/*
 * Holds the version-specific helper IMPL, chosen once at class load, and routes static view
 * operations through it. TRANSLATION_ALPHA is a ViewProperty with id 5, so animating it reads and
 * writes transition alpha through IMPL.
 */
package ui.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {

    /**
     * SDK 29 and later use ViewUtilsApi29, and older versions use ViewUtilsBase.
     */
    public static final ViewUtilsBase IMPL = Build.VERSION.SDK_INT >= 29 ? new ViewUtilsApi29() : new ViewUtilsBase();
    public static final ViewProperty TRANSLATION_ALPHA = new ViewProperty(Float.class, "translationAlpha", 5);

    static {
        new ViewProperty(Rect.class, "clipBounds", 6);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionAlpha(View view, int i) {
        IMPL.setTransitionVisibility(view, i);
    }
}
