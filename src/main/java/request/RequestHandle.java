package request;

/** A request whose listener callbacks can be attached and detached. */
public interface RequestHandle {
}
