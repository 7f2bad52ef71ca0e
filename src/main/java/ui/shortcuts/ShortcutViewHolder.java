package ui.shortcuts;

import androidx.constraintlayout.widget.ConstraintLayout;

import d2.h_2;

import g1.e1_2;

public final class ShortcutViewHolder extends e1_2 {
    public final h_2 binding;

    /**
     * binding.a must be a ConstraintLayout. It becomes the item's root view.
     */
    public ShortcutViewHolder(h_2 binding) {
        super((ConstraintLayout) binding.a);
        this.binding = binding;
    }
}
