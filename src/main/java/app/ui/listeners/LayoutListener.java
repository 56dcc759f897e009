/*
 * Recomputes after each layout pass how many items fit across a list, for one of two activities
 * chosen by kind. Kind 0 casts target to StickerPackDetailsActivity and stores the column count in
 * pendingIndex; any other kind casts it to StickerPackListActivity and sets the preview image
 * count and spacing on its pack adapter. Each branch calls notifyDataSetChanged only when the
 * count changes, so repeated passes at the same width do not rebind the list. target must be of
 * the type its kind expects, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import ok.i.figurinhasboanoite.databinding.ActivityStickerPackListBinding;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import app.sticker.CardViewHolder;
import app.sticker.StickerPacksAdapter;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Fixed at construction; 0 selects the details branch and every other value the list branch.
     */
    public final int kind;
    public final AppCompatActivity target;

    public LayoutListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        CardViewHolder cardViewHolder = null;
        Integer imageSize = null;
        switch (this.kind) {
            case 0:
                StickerPackDetailsActivity stickerPackDetailsActivity = (StickerPackDetailsActivity) this.target;
                int initialValue = StickerPackDetailsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(stickerPackDetailsActivity, "this$0");
                View view = stickerPackDetailsActivity.stickerList;
                // A null stickerList gives null here and checkNotNull then throws, so the list
                // view must exist before this listener fires.
                Integer width = view != null ? Integer.valueOf(view.getWidth()) : null;
                Intrinsics.checkNotNull(width);
                int intValue = width.intValue();
                View sizeSource = stickerPackDetailsActivity.stickerList;
                if (sizeSource != null) {
                    Context context = sizeSource.getContext();
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            // imageSize stays null if the view, context or resources are missing,
                            // which makes the next check throw.
                            imageSize = Integer.valueOf(resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size));
                        }
                    }
                }
                Intrinsics.checkNotNull(imageSize);
                // Integer division floors: a 1000 px list with 180 px images gives 5 columns; an
                // image size of 0 would throw ArithmeticException.
                int columns = intValue / imageSize.intValue();
                // pendingIndex holds the last column count, so only a change triggers a rebind;
                // without an adapter the new count is still stored.
                if (stickerPackDetailsActivity.pendingIndex != columns) {
                    stickerPackDetailsActivity.pendingIndex = columns;
                    RecyclerView.Adapter adapter = stickerPackDetailsActivity.stickerAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                StickerPackListActivity stickerPackListActivity = (StickerPackListActivity) this.target;
                int defaultMode = StickerPackListActivity.defaultMode;
                Intrinsics.checkNotNullParameter(stickerPackListActivity, "this$0");
                // The preview image size in pixels, read on each pass so it follows the current
                // resources.
                int dimensionPixelSize = stickerPackListActivity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
                LinearLayoutManager linearLayoutManager = stickerPackListActivity.layoutManager;
                // With no layout manager the list is empty and the pass ends; only the first
                // visible position is used below, to find one card to measure.
                List visiblePositions = linearLayoutManager != null ? CollectionsKt.toList(new IntRange(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition())) : CollectionsKt.emptyList();
                if (visiblePositions.isEmpty()) {
                    return;
                }
                ActivityStickerPackListBinding listBinding = stickerPackListActivity.binding;
                if (listBinding == null) {
                    // binding is late-initialized; reading it before it is set throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only a CardViewHolder has the card container to measure; no holder at that
                // position, or another holder type, leaves cardViewHolder null and the pass ends.
                RecyclerView.ViewHolder viewHolder = listBinding.stickerPackList.findViewHolderForAdapterPosition(((Number) CollectionsKt.first(visiblePositions)).intValue());
                if (viewHolder instanceof CardViewHolder) {
                    cardViewHolder = (CardViewHolder) viewHolder;
                }
                if (cardViewHolder != null) {
                    // The card's width from its last measure pass; 0 before measuring gives one
                    // image and no spacing.
                    int measuredWidth = cardViewHolder.binding.cardContainer.getMeasuredWidth();
                    // Between one and five preview images per row, the leftover width spread between them
                    int min = Integer.min(5, measuredWidth / dimensionPixelSize < 1 ? 1 : measuredWidth / dimensionPixelSize);
                    // For example, a 1000 px container with 180 px images gives 5 images and gaps
                    // of (1000 - 900) / 4 = 25 px. A single image has no gap.
                    int spacing = min > 1 ? (measuredWidth - (min * dimensionPixelSize)) / (min - 1) : 0;
                    StickerPacksAdapter stickerPacksAdapter = stickerPackListActivity.packAdapter;
                    if (stickerPacksAdapter != null) {
                        // itemWidth receives the gap between images, not an image width, and is
                        // set on every pass even when the count is unchanged.
                        stickerPacksAdapter.itemWidth = spacing;
                        // Only a change in images per row rebinds the list; a new spacing alone is
                        // stored without notifying the adapter.
                        if (stickerPacksAdapter.maxPreviewImages != min) {
                            stickerPacksAdapter.maxPreviewImages = min;
                            stickerPacksAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
