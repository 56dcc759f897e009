/*
 * Groups the details screen's views into final fields, set once by a constructor that takes views
 * already found by the caller. There is no inflate step and no null check, so a missing view only
 * shows up where its field is used.
 */
package ok.i.figurinhasboanoite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import ok.i.figurinhasboanoite.utils.BottomFadingRecyclerView;

/** View binding for res/layout/activity_sticker_pack_details.xml. */
public final class ActivityStickerPackDetailsBinding {
    public final LinearLayout root;
    public final FrameLayout adViewContainer;
    public final TextView alreadyAddedText;
    public final TextView author;
    public final ConstraintLayout constraintLayout;
    public final View divider;
    public final TextView packName;
    public final TextView packSize;
    /**
     * A Fresco view, so Fresco must be initialized, as EntryActivity does, before this layout is
     * inflated.
     */
    public final SimpleDraweeView stickerDetailsExpandedSticker;
    public final BottomFadingRecyclerView stickerList;
    public final ImageView stickerPackAnimationIndicator;
    public final ImageView trayImage;
    public final TextView tvPremiumContent;
    /**
     * Declared last but passed as the constructor's third argument; callers follow the parameter
     * order, not the field order.
     */
    public final TextView addToWhatsappButton;

    /**
     * Some parameters are named differently from their fields: expandedSticker fills
     * stickerDetailsExpandedSticker and animationIndicator fills stickerPackAnimationIndicator.
     */
    public ActivityStickerPackDetailsBinding(LinearLayout root, FrameLayout adViewContainer, TextView addToWhatsappButton,
            TextView alreadyAddedText, TextView author, ConstraintLayout constraintLayout, View divider, TextView packName,
            TextView packSize, SimpleDraweeView expandedSticker, BottomFadingRecyclerView stickerList,
            ImageView animationIndicator, ImageView trayImage, TextView tvPremiumContent) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.addToWhatsappButton = addToWhatsappButton;
        this.alreadyAddedText = alreadyAddedText;
        this.author = author;
        this.constraintLayout = constraintLayout;
        this.divider = divider;
        this.packName = packName;
        this.packSize = packSize;
        this.stickerDetailsExpandedSticker = expandedSticker;
        this.stickerList = stickerList;
        this.stickerPackAnimationIndicator = animationIndicator;
        this.trayImage = trayImage;
        this.tvPremiumContent = tvPremiumContent;
    }
}
