package tracking;

import java.util.LinkedHashSet;
import java.util.Set;

import request.RequestHandle;

/** The requests whose listeners are enabled, in the order they were enabled. */
public final class RequestSet {

	/**
	 * Keeps enabling order, and adding a request twice leaves one entry.
	 */
	public final Set<RequestHandle> pending = new LinkedHashSet<>();
}
