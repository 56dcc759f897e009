package store;

/** Stand-in for the ads SDK's internal store type (not served). */
public interface Store {
}
