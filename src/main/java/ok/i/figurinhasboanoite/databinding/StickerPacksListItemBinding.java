/*
 * Holds the views of one pack row in the list as final fields, stored as they are passed in, with
 * no lookup and no null check.
 */
package ok.i.figurinhasboanoite.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for res/layout/sticker_packs_list_item.xml. */
public final class StickerPacksListItemBinding {
    public final CardView root;
    public final TextView addButtonOnList;
    public final ImageView ivPremium;
    public final ImageView stickerPackAnimationIndicator;
    public final TextView stickerPackFilesize;
    public final ConstraintLayout stickerPackInfo;
    public final TextView stickerPackPublisher;
    public final TextView stickerPackTitle;
    public final LinearLayout cardContainer;

    /**
     * Parameter names differ from the fields: animationIndicator, fileSize, info, publisher, title
     * and imageList fill stickerPackAnimationIndicator, stickerPackFilesize, stickerPackInfo,
     * stickerPackPublisher, stickerPackTitle and cardContainer, in that order.
     */
    public StickerPacksListItemBinding(CardView root, TextView addButtonOnList, ImageView ivPremium,
            ImageView animationIndicator, TextView fileSize, ConstraintLayout info, TextView publisher, TextView title,
            LinearLayout imageList) {
        this.root = root;
        this.addButtonOnList = addButtonOnList;
        this.ivPremium = ivPremium;
        this.stickerPackAnimationIndicator = animationIndicator;
        this.stickerPackFilesize = fileSize;
        this.stickerPackInfo = info;
        this.stickerPackPublisher = publisher;
        this.stickerPackTitle = title;
        this.cardContainer = imageList;
    }
}
