package dimens;

import common.CommonUtils;

/** dp to pixel conversion, handed on to CommonUtils. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float toPx(int dp) {
        return CommonUtils.dpToPx(dp);
    }

    public static int toPxInt(int dp) {
        // Truncates, as CommonUtils.dpToPxInt does.
        return CommonUtils.dpToPxInt(dp);
    }
}
