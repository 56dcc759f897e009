/*
 * Holds a sticker cell's binding and passes its root to the base holder as the item view.
 */
package app.sticker;

import ok.i.figurinhasboanoite.databinding.StickerImageItemBinding;

import sticker.ui.scroll.BaseViewHolder;

public final class StickerImageViewHolder extends BaseViewHolder {
    public final StickerImageItemBinding binding;

    public StickerImageViewHolder(StickerImageItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
