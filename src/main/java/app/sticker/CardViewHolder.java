package app.sticker;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.qu;

import sticker.ui.scroll.BaseViewHolder;

/**
 * The value handed to the superclass must be a CardView, or the cast throws.
 */
public final class CardViewHolder extends BaseViewHolder {
    public final qu binding;

    public CardViewHolder(qu binding) {
        super((CardView) binding.s);
        this.binding = binding;
    }
}
