package inject;

import javax.inject.Provider;

/** A provider of one value, as javax.inject's Provider. */
public interface ValueProvider extends Provider<Object> {
}
