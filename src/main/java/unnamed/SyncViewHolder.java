package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a sync task row (icon, status, title).
 */
public final class SyncViewHolder extends RecyclerView.ViewHolder {
    public final SyncItemBinding binding;

    public SyncViewHolder(SyncItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
