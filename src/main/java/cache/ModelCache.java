package cache;

import com.bumptech.glide.load.model.GlideUrl;

import app.compat.DelegateAdapter;

/** Glide's url model cache, at the size Glide's http url loader factory gives it. */
public final class ModelCache extends com.bumptech.glide.load.model.ModelCache<GlideUrl, GlideUrl> {

	public ModelCache(DelegateAdapter owner) {
		// Glide keeps at most 500 url models, evicting the least recently used.
		super(500);
	}
}
