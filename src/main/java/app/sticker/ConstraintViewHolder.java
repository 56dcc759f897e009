package app.sticker;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ConstraintItemBinding;

import sticker.ui.scroll.BaseViewHolder;

/**
 * Holder whose binding root must be a ConstraintLayout, or the cast throws.
 */
public final class ConstraintViewHolder extends BaseViewHolder {
    public final ConstraintItemBinding binding;

    public ConstraintViewHolder(ConstraintItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
