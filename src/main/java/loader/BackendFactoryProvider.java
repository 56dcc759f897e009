package loader;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds a backend factory by backend name. The manifest declares the factories as meta-data of the
 * TransportBackendDiscovery service: the key is "backend:" and the factory class, the value the
 * comma-separated names it serves.
 */
public final class BackendFactoryProvider {
	private static final String TAG = "BackendRegistry";
	private static final String BACKEND_KEY_PREFIX = "backend:";

	private final Context applicationContext;
	private Map<String, String> backendProviders;

	public BackendFactoryProvider(Context applicationContext) {
		this.applicationContext = applicationContext;
	}

	/** The factory for the name, or null when no declared factory serves it or it can't be made. */
	public CctBackendFactory get(String name) {
		// Discovery runs only on the first lookup. Later lookups reuse its map.
		String className = getBackendProviders().get(name);
		if (className == null) {
			return null;
		}
		try {
			// The class must extend CctBackendFactory and have an accessible no-argument
			// constructor. Otherwise this logs and returns null.
			return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			Log.w(TAG, "Could not instantiate " + className, e);
			return null;
		}
	}

	private Map<String, String> getBackendProviders() {
		// The result is cached even when empty, so a missing declaration is not looked up again.
		if (backendProviders == null) {
			backendProviders = discover();
		}
		return backendProviders;
	}

	private Map<String, String> discover() {
		Map<String, String> providers = new HashMap<>();
		Bundle metadata;
		try {
			ServiceInfo info = applicationContext.getPackageManager().getServiceInfo(
					new ComponentName(applicationContext, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
			metadata = info.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w(TAG, "TransportBackendDiscovery is not declared, so no backend is known.");
			return providers;
		}
		if (metadata == null) {
			return providers;
		}
		for (String key : metadata.keySet()) {
			Object value = metadata.get(key);
			// Values that are not strings, and keys without the prefix, are skipped.
			if (value instanceof String && key.startsWith(BACKEND_KEY_PREFIX)) {
				for (String backendName : ((String) value).split(",")) {
					backendName = backendName.trim();
					if (!backendName.isEmpty()) {
						// For example, key "backend:a.B" with value "cct, x" maps both cct and x
						// to a.B. A name listed under two keys keeps whichever key is visited
						// last.
						providers.put(backendName, key.substring(BACKEND_KEY_PREFIX.length()));
					}
				}
			}
		}
		return providers;
	}
}
