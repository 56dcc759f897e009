/*
 * Adapts Glide's ModelLoaderFactory: build wraps Glide's MultiModelLoaderFactory in a
 * LoaderRegistry and passes it to buildLoader, and teardown does nothing.
 */
package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Glide's ModelLoaderFactory under the merged name. */
public interface LoaderFactory extends ModelLoaderFactory {

	Loader buildLoader(LoaderRegistry registry);

	@Override
	default ModelLoader build(MultiModelLoaderFactory factory) {
		return buildLoader(new LoaderRegistry(factory));
	}

	@Override
	default void teardown() {}
}
