package common;

import android.content.res.Resources;

/** Small checks shared by the files, and dp to pixel conversion with the screen's density. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The value, or a NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static float dpToPx(float dp) {
        // Uses the system resources' density, not any context's, so a context's configuration does
        // not affect it.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPxInt(int dp) {
        // The cast truncates: 1 dp at density 1.5 gives 1 px.
        return (int) dpToPx(dp);
    }
}
