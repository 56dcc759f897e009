package l2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/** View binding for res/layout/sticker_image_item.xml; the int is the minifier's merge tag, unused. */
public final class StickerImageItemBinding {
    public final ConstraintLayout root;
    public final SimpleDraweeView stickerPreview;

    public StickerImageItemBinding(ConstraintLayout root, SimpleDraweeView stickerPreview, int tag) {
        this.root = root;
        this.stickerPreview = stickerPreview;
    }
}
