package ui.shortcuts;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ShortcutItemBinding;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public final ShortcutItemBinding binding;

    /**
     * binding.root is a ConstraintLayout. It becomes the item's root view.
     */
    public ShortcutViewHolder(ShortcutItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
