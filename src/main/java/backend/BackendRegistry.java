/*
 * Hands out transport backends by name, building each one at most once. A backend is built from
 * the CCT factory that the factory provider returns and a creation context taken from the shared
 * config. It is then kept in a map for later calls.
 */
package backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

import loader.BackendFactoryProvider;

/** Creates {@link TransportBackend}s by name and caches them. */
public final class BackendRegistry {
	public final BackendFactoryProvider factoryProvider;
	/**
	 * Raw map from backend name to the TransportBackend built for it; it is only read and written
	 * inside the synchronized getBackend.
	 */
	public final HashMap backends;
	public final BackendConfig config;

	public BackendRegistry(
					Context applicationContext,
					BackendConfig config
	) {
		BackendFactoryProvider factoryProvider = new BackendFactoryProvider(applicationContext);
		HashMap backends = new HashMap();
		this.factoryProvider = factoryProvider;
		this.backends = backends;
		this.config = config;
	}

	public final synchronized TransportBackend getBackend(String name) {
		if (backends.containsKey(name)) {
			return (TransportBackend) backends.get(name);
		}
		CctBackendFactory cctBackendFactory = factoryProvider.get(name);
		// When no factory exists for this name, nothing is cached, so a later call looks the name
		// up again.
		if (cctBackendFactory == null) {
			return null;
		}
		BackendConfig backendConfig = config;

		TransportBackend create =
						cctBackendFactory.create(
										CreationContext.create(
														backendConfig.context,
														backendConfig.primaryClock,
														backendConfig.secondaryClock,
														name));
		backends.put(name, create);
		return create;
	}
}
