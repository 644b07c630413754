package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A header row of a list; binding is the row's view binding.
 */
public final class HeaderViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public HeaderViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
