package events;

/** The details of a logged event, handed through logging.Logger to its implementation. */
public interface EventInfo {
}
