package com.bumptech.glide.load.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/** A data fetcher that hands each call on to the Glide fetcher its subclass picks. */
public abstract class e_2 implements DataFetcher<Object> {

	public final DataFetcher fetcher;

	protected e_2(DataFetcher fetcher) {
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
