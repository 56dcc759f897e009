package app.sticker;

import bindings.ConstraintItemBinding;

import sticker.ui.scroll.BaseViewHolder;

/**
 * Holder for the more-apps row; its binding root is the item view.
 */
public final class ConstraintViewHolder extends BaseViewHolder {
    public final ConstraintItemBinding binding;

    public ConstraintViewHolder(ConstraintItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
