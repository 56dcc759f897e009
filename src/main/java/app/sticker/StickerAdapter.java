/*
 * Feeds a RecyclerView with the images of one sticker pack. Each created holder's preview is
 * forced to a square of the given size with equal padding on all sides. Binding first shows an
 * error drawable, then asks Glide to load the sticker from a content URI built from the pack
 * identifier and the file name. It also attaches a StickerPreviewClickListener that carries the
 * position and the same request options. A ScrollListener is added when the adapter attaches to a
 * RecyclerView and removed when it detaches.
 */
package app.sticker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;

import da.Preconditions;
import views.ViewBinder;

import j3.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ok.i.figurinhasboanoite.databinding.StickerImageItemBinding;

import sticker.ui.scroll.BaseViewHolder;
import sticker.ui.scroll.ItemAdapter;
import sticker.ui.scroll.ScrollListener;

import model.Sticker;
import model.StickerPack;

import ok.i.figurinhasboanoite.R;

public final class StickerAdapter extends ItemAdapter {
    public final Context context;
    public final int padding;
    public final StickerPack pack;
    /**
     * Set as the actual image before every load, so a recycled holder does not keep showing the
     * previous position's sticker while the new one loads.
     */
    public final int placeholderRes = R.drawable.sticker_error;
    public final ScrollListener scrollListener = new ScrollListener(1, this);
    public final int size;
    public final SimpleDraweeView imageView;

    public StickerAdapter(Context context, int size, int padding, StickerPack pack, SimpleDraweeView imageView) {
        this.context = context;
        this.size = size;
        this.padding = padding;
        this.pack = pack;
        this.imageView = imageView;
    }

    @Override
    public final int getItemCount() {
        List list = this.pack.stickers;
        // count is null when the pack has no sticker list; it goes through requireNotNull before
        // it is unboxed.
        Integer count = list != null ? Integer.valueOf(list.size()) : null;
        Preconditions.requireNotNull(count);
        return count.intValue();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Preconditions.requireParameter(recyclerView, "recyclerView");
        // Paired with the removal in onDetachedFromRecyclerView, so the same listener instance is
        // added and removed for each RecyclerView.
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof StickerImageViewHolder) {
            StickerImageViewHolder stickerImageViewHolder = (StickerImageViewHolder) baseViewHolder;
            StickerImageItemBinding stickerImageItemBinding = stickerImageViewHolder.binding;
            stickerImageItemBinding.stickerPreview.setActualImageResource(this.placeholderRes);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.configure();
            RequestManager requestManager = Glide.with(this.context);
            StickerPack stickerPack = this.pack;
            List list = stickerPack.stickers;
            Sticker sticker;
            String fileName;
            String identifier;
            Uri uri;
            if (list != null && (sticker = (Sticker) list.get(position)) != null && (fileName = sticker.imageFileName) != null && (identifier = stickerPack.identifier) != null) {
                uri = new Uri.Builder().scheme("content").authority("ok.i.figurinhasboanoite.stickercontentprovider")
                        .appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
                Preconditions.requireExpression(uri, "Builder()\n            .s\u2026ame)\n            .build()");
            } else {
                uri = null;
            }
            requestManager.load(uri).apply(requestOptions).into(stickerImageItemBinding.stickerPreview);
            // The listener gets this position and the same options object, so the enlarged preview
            // rebuilds the same URI and loads it with the same options.
            stickerImageItemBinding.stickerPreview.setOnClickListener(new StickerPreviewClickListener(this, position, requestOptions));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        Preconditions.requireParameter(recyclerView, "viewGroup");
        // Inflated against the parent so it gets matching layout params, but not attached, because
        // RecyclerView attaches holders itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.sticker_image_item, recyclerView, false);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBinder.findChildViewById(inflate, R.id.sticker_preview);
        if (simpleDraweeView != null) {
            StickerImageViewHolder stickerImageViewHolder = new StickerImageViewHolder(new StickerImageItemBinding((ConstraintLayout) inflate, simpleDraweeView));
            StickerImageItemBinding stickerImageItemBinding = stickerImageViewHolder.binding;
            ViewGroup.LayoutParams layoutParams = stickerImageItemBinding.stickerPreview.getLayoutParams();
            Preconditions.requireExpression(layoutParams, "viewHolder.binding.stickerPreview.layoutParams");
            // Width and height both take size, so every preview is a square of that many pixels
            // before padding.
            int itemSize = this.size;
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            stickerImageItemBinding.stickerPreview.setLayoutParams(layoutParams);
            stickerImageItemBinding.stickerPreview.setPadding(this.padding, this.padding, this.padding, this.padding);
            return stickerImageViewHolder;
        }
        // Reached only when the layout has no sticker_preview view; the message names that
        // resource.
        String resourceName = inflate.getResources().getResourceName(R.id.sticker_preview);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Preconditions.requireParameter(recyclerView, "recyclerView");
        recyclerView.removeOnScrollListener(this.scrollListener);
    }
}
