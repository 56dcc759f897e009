package color;

import colormath.CamMath;

/**
 * CAM16 viewing conditions: the factors that Cam16 reads, computed from a white point, the adapting
 * luminance, the background's L* and the surround (CIE CAM16 formulas).
 */
public final class ViewingEnvironment {
    /** D65 white, an adapting luminance of 200/pi cd/m2 times the Y of L* 50, an L* 50 grey background and an average surround. */
    public static final ViewingEnvironment DEFAULT = new ViewingEnvironment(
            new float[]{95.047F, 100.0F, 108.883F}, (float) (200.0 / Math.PI * yFromLstar(50.0F) / 100.0), 50.0F, 2.0F);

    public final float aw;
    public final float c;
    public final float fl;
    public final float flRoot;
    public final float n;
    public final float nbb;
    public final float nc;
    public final float ncb;
    public final float[] rgbD;
    public final float z;

    public ViewingEnvironment(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround) {
        float[][] toCam = CamMath.XYZ_TO_CAM16RGB;
        float[] white = new float[3];
        for (int i = 0; i < 3; i++) {
            // The white point in CAM16 cone space, one matrix row per cone.
            white[i] = toCam[i][0] * whitePoint[0] + toCam[i][1] * whitePoint[1] + toCam[i][2] * whitePoint[2];
        }
        // The surround, 0 to 2, maps to F between 0.8 and 1.0; c follows F piecewise linearly.
        float f = 0.8F + surround / 10.0F;
        // Average surround 2 gives F 1.0 and c 0.69; surround 0 gives F 0.8 and c 0.525.
        c = f >= 0.9F ? 0.59F + (0.69F - 0.59F) * (f - 0.9F) * 10.0F : 0.525F + (0.59F - 0.525F) * (f - 0.8F) * 10.0F;
        nc = f;
        // Degree of adaptation to the illuminant, clamped to [0, 1].
        float d = f * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        d = Math.max(0.0F, Math.min(1.0F, d));
        rgbD = new float[3];
        for (int i = 0; i < 3; i++) {
            // With d 1 each cone is scaled so the white maps to 100; with d 0 the factor is 1.
            rgbD[i] = d * (100.0F / white[i]) + 1.0F - d;
        }
        // k feeds FL, the luminance-level adaptation factor, from the adapting luminance.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        flRoot = (float) Math.pow(fl, 0.25);
        // Background Y relative to the white's Y: L* 50 over Y 100 gives about 0.184.
        n = yFromLstar(backgroundLstar) / whitePoint[1];
        z = 1.48F + (float) Math.sqrt(n);
        nbb = 0.725F / (float) Math.pow(n, 0.2);
        ncb = nbb;
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            float factor = (float) Math.pow(fl * rgbD[i] * white[i] / 100.0, 0.42);
            rgbA[i] = 400.0F * factor / (factor + 27.13F);
        }
        // The white's achromatic response, the scale for lightness.
        aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
    }

    /** Relative luminance Y (0 to 100) of a CIE L*. */
    static float yFromLstar(float lstar) {
        // Above L* 8 the cube law applies, below it the linear segment; L* 100 gives Y 100.
        if (lstar > 8.0F) {
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0F;
        }
        return lstar / (24389.0F / 27.0F) * 100.0F;
    }
}
