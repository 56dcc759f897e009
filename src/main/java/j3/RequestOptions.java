package j3;

/** Glide request options for one sticker cell: the image is fitted into the cell. */
public final class RequestOptions extends com.bumptech.glide.request.RequestOptions {
    public final com.bumptech.glide.request.RequestOptions configure() {
        // fitCenter scales the image to fit inside the cell and keeps its aspect ratio.
        return fitCenter();
    }
}
