/*
 * Holds one flag, computed once at class load, that is true when the running SDK_INT is 28 or
 * higher.
 */
package ui.transition;

import android.os.Build;

public abstract class ApiLevels {
    public static final boolean SDK_28_OR_LATER;

    static {
        boolean atLeast28;
        if (Build.VERSION.SDK_INT >= 28) {
            atLeast28 = true;
        } else {
            atLeast28 = false;
        }
        SDK_28_OR_LATER = atLeast28;
    }
}
