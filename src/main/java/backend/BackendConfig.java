package backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/** The shared config that backends are created from: the application context and two clocks. */
public final class BackendConfig {
	public final Context context;
	public final Clock primaryClock;
	public final Clock secondaryClock;

	/**
	 * Nothing is checked; null arguments are stored as given.
	 */
	public BackendConfig(Context context, Clock primaryClock, Clock secondaryClock) {
		this.context = context;
		this.primaryClock = primaryClock;
		this.secondaryClock = secondaryClock;
	}
}
