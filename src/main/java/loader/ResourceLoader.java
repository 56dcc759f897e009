package loader;

import android.content.res.Resources;

import com.bumptech.glide.load.model.ModelLoader;

/** Glide's ResourceLoader, built by the merged factories. */
public final class ResourceLoader extends com.bumptech.glide.load.model.ResourceLoader implements Loader {

	public ResourceLoader(Resources resources, ModelLoader uriLoader) {
		// uriLoader loads the android.resource uri that each resource id turns into.
		super(resources, uriLoader);
	}
}
