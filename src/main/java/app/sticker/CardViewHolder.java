package app.sticker;

import ok.i.figurinhasboanoite.databinding.StickerPacksListItemBinding;

import sticker.ui.scroll.BaseViewHolder;

/**
 * A pack row: its card is the holder's item view.
 */
public final class CardViewHolder extends BaseViewHolder {
    public final StickerPacksListItemBinding binding;

    public CardViewHolder(StickerPacksListItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
