// Stand-in for play-services-appset's client (not served): the fallback source that an app set id
// request falls back to.
package appset;

import com.google.android.gms.tasks.Task;

public final class AppSetClient {

	public final Source fallback;

	public AppSetClient(Source fallback) {
		this.fallback = fallback;
	}

	public interface Source {
		Task fetch();
	}
}
