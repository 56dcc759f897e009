package logging;

import androidx.appcompat.widget.b1_2;

import events.EventInfo;

/** Receives callbacks keyed by an id string, optionally with extra data. */
public interface Logger {

  /**
   * The format string is the id that callers key on; the extra object may carry more data.
   */
  void log(String format, EventInfo arg, b1_2 object);

  void debug(String message);

  void error(String s, Throwable throwable, b1_2 argument);

  void logRecord(EventInfo outRecord, String level);

  void warn(String format, b1_2 object);

  void formatted(String format, Object object, b1_2 argument);
}
