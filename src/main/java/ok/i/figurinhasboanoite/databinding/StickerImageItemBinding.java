/*
 * Pairs one sticker grid cell's root with its Fresco preview view. The constructor stores the
 * views the caller found as given, with no null check.
 */
package ok.i.figurinhasboanoite.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/** View binding for res/layout/sticker_image_item.xml. */
public final class StickerImageItemBinding {
    public final ConstraintLayout root;
    public final SimpleDraweeView stickerPreview;

    public StickerImageItemBinding(ConstraintLayout root, SimpleDraweeView stickerPreview) {
        this.root = root;
        this.stickerPreview = stickerPreview;
    }
}
