package core;

import store.Store;

/** Stand-in for the ads SDK's default store (not served), made when a factory gives none. */
public final class DefaultStore implements Store {
    public final int size;

    public DefaultStore(int size) {
        this.size = size;
    }
}
