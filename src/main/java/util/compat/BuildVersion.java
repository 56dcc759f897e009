/*
 * Exposes the platform SDK level as an Integer, or null when it cannot be read.
 */
package util.compat;

public abstract class BuildVersion {
  public static final Integer SDK_INT;
  
  // Reads Build.VERSION.SDK_INT reflectively; keeps only a positive value.
  static {
    Integer sdkInt;
    try {
      Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
      if (value instanceof Integer) {
        sdkInt = (Integer) value;
      } else {
        sdkInt = null;
      }
    }
    catch (Throwable throwable) {
      sdkInt = null;
    }
    // Off Android the class lookup throws and is caught, and a value of 0 or below is also stored
    // as null.
    SDK_INT = (sdkInt != null && sdkInt.intValue() > 0) ? sdkInt : null;
  }
}
