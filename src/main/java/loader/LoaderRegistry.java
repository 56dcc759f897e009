/*
 * Wraps Glide's MultiModelLoaderFactory so that a merged loader factory can ask for loaders of
 * other model and data types; build hands the class pair straight to it.
 */
package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Glide's MultiModelLoaderFactory as the merged factories see it. */
public final class LoaderRegistry {

	public final MultiModelLoaderFactory factory;

	public LoaderRegistry(MultiModelLoaderFactory factory) {
		this.factory = factory;
	}

	public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
		return factory.build(modelClass, dataClass);
	}
}
