package app.ui.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.l_2;

import java.util.List;

import sticker.ui.scroll.d1_2;
import sticker.ui.scroll.f0_2;

import databinding.StickerPreviewBinding;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

import qd.i_2;
import qd.k_2;

import app.sticker.CardViewHolder;
import app.sticker.StickerPacksAdapter;

/**
 * One layout listener serves two screens. Kind 0 expects target to be a StickerPackDetailsActivity
 * and any other kind a StickerPackListActivity; a mismatch throws ClassCastException at the cast.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final l_2 target;

    public LayoutListener(l_2 target, int kind) {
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
                int initialValue = StickerPackDetailsActivity.initialValue;
                da.a_2.i(stickerPackDetailsActivity, "this$0");
                View view = stickerPackDetailsActivity.stickerList;
                Integer width = view != null ? Integer.valueOf(view.getWidth()) : null;
                da.a_2.f(width);
                int intValue = width.intValue();
                View sizeSource = stickerPackDetailsActivity.stickerList;
                if (sizeSource != null) {
                    Context context = sizeSource.getContext();
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            imageSize = Integer.valueOf(resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size));
                        }
                    }
                }
                da.a_2.f(imageSize);
                // Counts whole columns that fit. A 1080 px width with 200 px images gives 5 and
                // the remainder is dropped. A list narrower than one image gives 0.
                int columns = intValue / imageSize.intValue();
                // Layout callbacks come on every pass, so the adapter is touched only when the
                // column count changes. Repeated passes at the same width do nothing.
                if (stickerPackDetailsActivity.pendingIndex != columns) {
                    stickerPackDetailsActivity.pendingIndex = columns;
                    f0_2 adapter = stickerPackDetailsActivity.stickerAdapter;
                    if (adapter != null) {
                        adapter.a.b();
                        return;
                    }
                    return;
                }
                return;
            default:
                StickerPackListActivity stickerPackListActivity = (StickerPackListActivity) this.target;
                int defaultMode = StickerPackListActivity.defaultMode;
                da.a_2.i(stickerPackListActivity, "this$0");
                int dimensionPixelSize = stickerPackListActivity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
                LinearLayoutManager linearLayoutManager = stickerPackListActivity.layoutManager;
                // A missing layout manager gives an empty list, and an empty list ends the pass
                // with nothing changed.
                List visiblePositions = linearLayoutManager != null ? i_2.W(new de.c_2(linearLayoutManager.R0(), linearLayoutManager.S0())) : k_2.s;
                if (visiblePositions.isEmpty()) {
                    return;
                }
                StickerPreviewBinding stickerPreviewBinding = stickerPackListActivity.binding;
                if (stickerPreviewBinding == null) {
                    da.a_2.w("binding");
                    throw null;
                }
                // Only the holder at the first listed position is measured, and its width sets
                // values for every row.
                d1_2 viewHolder = ((RecyclerView) stickerPreviewBinding.stickerPackList).E(((Number) i_2.Q(visiblePositions)).intValue());
                if (viewHolder instanceof CardViewHolder) {
                    cardViewHolder = (CardViewHolder) viewHolder;
                }
                if (cardViewHolder != null) {
                    int measuredWidth = ((LinearLayout) cardViewHolder.binding.cardContainer).getMeasuredWidth();
                    // Between one and five preview images per row, the leftover width spread between them
                    int min = Integer.min(5, measuredWidth / dimensionPixelSize < 1 ? 1 : measuredWidth / dimensionPixelSize);
                    // For example, a 1000 px container with 180 px images gives 5 images and gaps
                    // of (1000 - 900) / 4 = 25 px.
                    int spacing = (measuredWidth - (min * dimensionPixelSize)) / (min - 1);
                    StickerPacksAdapter stickerPacksAdapter = stickerPackListActivity.stickerPacksAdapter;
                    if (stickerPacksAdapter != null) {
                        // itemWidth takes the gap. It is set on every pass, even when the image
                        // count is unchanged.
                        stickerPacksAdapter.itemWidth = spacing;
                        // The adapter is notified only when the number of images per row changes.
                        if (stickerPacksAdapter.maxPreviewImages != min) {
                            stickerPacksAdapter.maxPreviewImages = min;
                            stickerPacksAdapter.a.b();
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
