package logging;

/** Base {@link Logger} that ignores {@link #debug(String)}. */
public abstract class AbstractLogger implements Logger {

  /**
   * Subclasses get a no-op debug and need only implement the other callbacks.
   */
  @Override
  public void debug(String message) {
    // Do nothing.
  }
}
