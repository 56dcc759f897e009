/*
 * Passes each DataFetcher call unchanged to the wrapped Glide fetcher, so a subclass only chooses
 * which fetcher to wrap in its constructor, as AssetFetcher and UriFetcher do by kind.
 */
package loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/** A data fetcher that hands each call on to the Glide fetcher its subclass picks. */
public abstract class DelegatingFetcher implements DataFetcher<Object> {

	/**
	 * Set once in the constructor; loading, cleanup, cancelling, the data class and the data
	 * source all come from it.
	 */
	public final DataFetcher fetcher;

	protected DelegatingFetcher(DataFetcher fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
		fetcher.loadData(priority, callback);
	}

	@Override
	public void cleanup() {
		fetcher.cleanup();
	}

	@Override
	public void cancel() {
		fetcher.cancel();
	}

	@NonNull
	@Override
	public Class<Object> getDataClass() {
		return fetcher.getDataClass();
	}

	@NonNull
	@Override
	public DataSource getDataSource() {
		return fetcher.getDataSource();
	}
}
