package listener;

/** The owner of a set of request callbacks. */
public final class ListenerHub {
}
