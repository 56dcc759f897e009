/*
 * Attaches exception to cause as suppressed. It does so natively when the SDK level is unknown or
 * at least 19, and otherwise through the superclass fallback.
 */
package util.compat;

import checks.Preconditions;

import kotlin.internal.PlatformImplementations;

public class SuppressingStrategy extends PlatformImplementations {
  @Override
  public final void addSuppressed(Throwable cause, Throwable exception) {
    Preconditions.checkNotNullParameter(cause, "cause");
    Preconditions.checkNotNullParameter(exception, "exception");
    boolean supported = true;
    Integer integer = BuildVersion.SDK_INT;
    // A null SDK level, as when running off Android, counts as supported, so only a known level
    // below 19 uses the fallback.
    if (integer != null && integer.intValue() < 19)
      supported = false; 
    if (supported) {
      cause.addSuppressed(exception);
    } else {
      super.addSuppressed(cause, exception);
    } 
  }
}
