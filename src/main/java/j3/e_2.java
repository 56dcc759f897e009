package j3;

import ok.i.figurinhasboanoite.R;

/** Glide request options for a list row's preview image. */
public final class e_2 extends com.bumptech.glide.request.RequestOptions {
    /** The error sticker shows until the image has loaded. */
    public final com.bumptech.glide.request.RequestOptions j() {
        return placeholder(R.drawable.sticker_error);
    }
}
