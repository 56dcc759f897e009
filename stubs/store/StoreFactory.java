package store;

/** Stand-in for the ads SDK's internal store factory (not served). */
public interface StoreFactory {
    Store create();
}
