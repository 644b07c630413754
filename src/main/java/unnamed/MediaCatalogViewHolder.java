package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the media catalogue grid; the adapter is kept so the row's clicks reach its
 * callbacks.
 */
public final class MediaCatalogViewHolder extends RecyclerView.ViewHolder {
    public final MediaCatalogAdapter adapter;
    public final MediaCatalogItemBinding binding;

    public MediaCatalogViewHolder(MediaCatalogAdapter adapter, MediaCatalogItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    /** The row's position in the adapter, or -1 (NO_POSITION) while it has none. */
    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
