/*
 * Converts colors between packed ARGB and CAM16 appearance values: hue in degrees, chroma,
 * lightness J and the uniform-space J*, a*, b*. fromArgb runs the forward model under
 * ViewingEnvironment.DEFAULT: linearized sRGB to XYZ, XYZ to CAM16 RGB, per-channel scaling by
 * rgbD, nonlinear compression, then the opponent values a and b that yield hue, J and chroma.
 * fromJch fills the same fields from a given J, chroma and hue, and viewed runs the model
 * backwards under any supplied environment to rebuild an ARGB int.
 */
package color;

import android.graphics.Color;

import colormath.CamMath;

import androidx.core.graphics.ColorUtils;

public final class Cam16 {
   /**
    * fromArgb keeps hue in [0, 360); fromJch stores the given hue unchanged.
    */
   public final float hue;
   public final float chroma;
   public final float j;
   public final float jstar;
   public final float astar;
   public final float bstar;

   public Cam16(float hue, float chroma, float j, float jstar, float astar, float bstar) {
      this.hue = hue;
      this.chroma = chroma;
      this.j = j;
      this.jstar = jstar;
      this.astar = astar;
      this.bstar = bstar;
   }

   public static Cam16 fromArgb(int argb) {
      ViewingEnvironment conditions = ViewingEnvironment.DEFAULT;
      float redL = CamMath.linearize(Color.red(argb));
      float greenL = CamMath.linearize(Color.green(argb));
      float blueL = CamMath.linearize(Color.blue(argb));
      float[][] toXyz = CamMath.SRGB_TO_XYZ;
      float x = toXyz[0][0] * redL + toXyz[0][1] * greenL + toXyz[0][2] * blueL;
      float y = toXyz[1][0] * redL + toXyz[1][1] * greenL + toXyz[1][2] * blueL;
      float z = redL * toXyz[2][0] + greenL * toXyz[2][1] + blueL * toXyz[2][2];
      float[][] toCam = CamMath.XYZ_TO_CAM16RGB;
      float rC = toCam[0][0] * x + toCam[0][1] * y + toCam[0][2] * z;
      float gC = toCam[1][0] * x + toCam[1][1] * y + toCam[1][2] * z;
      float bC = x * toCam[2][0] + y * toCam[2][1] + z * toCam[2][2];
      float[] rgbD = conditions.rgbD;
      float rD = rgbD[0] * rC;
      float gD = rgbD[1] * gC;
      float bD = rgbD[2] * bC;
      float fl = conditions.fl;
      float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
      float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
      float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
      // Compression keeps each channel's sign and maps its magnitude into [0, 400); an
      // intermediate value of 27.13 gives 400 × 27.13 / (27.13 + 27.13) = 200.
      float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
      float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
      float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
      float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
      float b = (float) (rA + gA - bA * 2.0) / 9.0F;
      float gA20 = gA * 20.0F;
      float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
      float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
      // atan2 gives angles from -180 to 180 degrees, so a hue such as -90 becomes 270.
      float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
      if (hue < 0.0F) {
         hue += 360.0F;
      } else if (hue >= 360.0F) {
         hue -= 360.0F;
      }
      float hueRadians = 3.1415927F * hue / 180.0F;
      float ac = p2 * conditions.nbb;
      float aw = conditions.aw;
      float j = (float) Math.pow(ac / aw, conditions.z * conditions.c) * 100.0F;
      Math.sqrt(j / 100.0F);
      float awPlus4 = aw + 4.0F;
      // t combines the hue's eccentricity term with the length of (a, b) over u + 0.305; a gray
      // with a = b = 0 gives t = 0 and therefore chroma 0.
      float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
            * 0.25F * 3846.1538F * conditions.nc * conditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
      float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);
      float chroma = (float) Math.sqrt(j / 100.0) * alpha;
      float m = conditions.flRoot * chroma;
      Math.sqrt(alpha * conditions.c / awPlus4);
      // M* compresses colorfulness logarithmically, so M = 0 gives M* = 0 and a* = b* = 0 for any
      // hue.
      float mstar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
      float astar = (float) Math.cos(hueRadians) * mstar;
      float bstar = mstar * (float) Math.sin(hueRadians);
      // J* = 1.7 J / (1 + 0.007 J): J = 50 gives 85 / 1.35 ≈ 62.96, and J = 100 gives 100.
      return new Cam16(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
   }

   /**
    * Uses the same M, M*, a*, b* and J* formulas as fromArgb under the default environment, so
    * feeding it the j, chroma and hue of a fromArgb result reproduces that result's uniform
    * coordinates up to float rounding.
    */
   public static Cam16 fromJch(float j, float chroma, float hue) {
      ViewingEnvironment conditions = ViewingEnvironment.DEFAULT;
      double jRatio = j / 100.0;
      Math.sqrt(jRatio);
      float awPlus4 = conditions.aw + 4.0F;
      float m = conditions.flRoot * chroma;
      Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.c / awPlus4);
      float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
      double hueRadians = 3.1415927F * hue / 180.0F;
      float astar = mstar * (float) Math.cos(hueRadians);
      float bstar = mstar * (float) Math.sin(hueRadians);
      return new Cam16(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
   }

   /**
    * Zero chroma or zero J makes alphaBase, t and gamma 0, so a = b = 0 and the color is a neutral
    * gray; J = 0 also makes p2 0, so every channel is 0 and XYZ is (0, 0, 0).
    */
   public final int viewed(ViewingEnvironment conditions) {
      float chroma = this.chroma;
      float j = this.j;
      double jDouble;
      float alphaBase;
      if (chroma != 0.0 && (jDouble = j) != 0.0) {
         alphaBase = chroma / (float) Math.sqrt(jDouble / 100.0);
      } else {
         alphaBase = 0.0F;
      }
      float t = (float) Math.pow(alphaBase / Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73), 1.1111111111111112);
      double hueRadians = this.hue * 3.1415927F / 180.0F;
      float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
      float root = (float) Math.pow(j / 100.0, 1.0 / conditions.c / conditions.z);
      float ac = conditions.aw * root;
      float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
      float p2 = ac / conditions.nbb;
      float hSin = (float) Math.sin(hueRadians);
      float hCos = (float) Math.cos(hueRadians);
      float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
      float a = hCos * gamma;
      float b = gamma * hSin;
      float p2Scaled = p2 * 460.0F;
      float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
      float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
      float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
      // Undoes the compression as |x| × 27.13 / (400 − |x|), clamped to 0 once |x| exceeds 400,
      // raised to 1 / 0.42 and scaled by 100 / fl with the sign restored; |x| = 200 gives a base
      // of 27.13.
      float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
      float rSign = Math.signum(rA);
      float flScale = 100.0F / conditions.fl;
      float rC = rSign * flScale * (float) Math.pow(rCBase, 2.380952380952381);
      float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
      float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
      float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
      float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
      float[] rgbD = conditions.rgbD;
      // Dividing by this environment's rgbD reverses the per-channel scaling before the matrix
      // back to XYZ.
      float rF = rC / rgbD[0];
      float gF = gC / rgbD[1];
      float bF = bC / rgbD[2];
      float[][] toXyz = CamMath.CAM16RGB_TO_XYZ;
      float x = toXyz[0][0] * rF + toXyz[0][1] * gF + toXyz[0][2] * bF;
      float y = toXyz[1][0] * rF + toXyz[1][1] * gF + toXyz[1][2] * bF;
      float z = rF * toXyz[2][0] + gF * toXyz[2][1] + bF * toXyz[2][2];
      return ColorUtils.XYZToColor(x, y, z);
   }
}
