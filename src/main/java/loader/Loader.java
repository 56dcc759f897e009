package loader;

import com.bumptech.glide.load.model.ModelLoader;

/** A Glide model loader that the merged factories build. */
public interface Loader<Model, Data> extends ModelLoader<Model, Data> {
}
