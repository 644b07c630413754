package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a route contact row (name, phone, role).
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final MainBinding binding;

    public ContactViewHolder(MainBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
