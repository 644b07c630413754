package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a route plan store heading.
 */
public final class RouteHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ProgressDialogBinding binding;

    public RouteHeaderViewHolder(ProgressDialogBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
