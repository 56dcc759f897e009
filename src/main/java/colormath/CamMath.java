package colormath;

/**
 * The constants and the sRGB linearization that the CAM16 model in color.Cam16 rests on: the sRGB
 * (D65) to XYZ matrix and the CAM16 cone matrix (Li et al. 2017) with its inverse.
 */
public final class CamMath {
    /**
     * Row 2 holds the luminance weights summing to 1, so white at 100 per channel has Y 100.
     */
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895F, 0.35762064F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.95034478F}};
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    /**
     * The inverse of XYZ_TO_CAM16RGB; change both together.
     */
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};

    private CamMath() {
    }

    /** An 8-bit sRGB channel as linear light on a 0 to 100 scale. */
    public static float linearize(int channel) {
        float normalized = channel / 255.0F;
        // Below 0.04045 the sRGB curve is linear; 255 gives 100 and 0 gives 0.
        if (normalized <= 0.04045F) {
            return normalized / 12.92F * 100.0F;
        }
        return (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4) * 100.0F;
    }
}
