package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a route plan row (a contract and its weekday boxes).
 */
public final class RouteViewHolder extends RecyclerView.ViewHolder {
    public final RouteItemBinding binding;

    public RouteViewHolder(RouteItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
