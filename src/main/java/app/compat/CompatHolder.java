package app.compat;

import android.content.ClipDescription;
import android.net.Uri;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Set;

/**
 * Two small value holders in one class, picked by type: 19 builds a scheduler config value (flags,
 * delta, maximum delay) through datatransport's builder; 5 holds input content before API 25 (the
 * content uri, its description and the link uri).
 */
public final class CompatHolder {

	public final int type;
	public Set flags;
	public long delta;
	public long maxAllowedDelay;
	public final Uri contentUri;
	public final ClipDescription description;
	public final Uri linkUri;

	public CompatHolder(int type) {
		// Holders made from the type alone have null uris and description, null flags and zero
		// delays.
		this(null, null, null, type, 0);
	}

	/**
	 * The int after type is not stored.
	 */
	public CompatHolder(Uri contentUri, ClipDescription description, Uri linkUri, int type, int unused) {
		this.type = type;
		this.contentUri = contentUri;
		this.description = description;
		this.linkUri = linkUri;
	}

	public SchedulerConfig.ConfigValue build() {
		// The builder throws on null flags, so flags must be set before this is called.
		return SchedulerConfig.ConfigValue.builder().setDelta(delta).setMaxAllowedDelay(maxAllowedDelay).setFlags(flags).build();
	}
}
