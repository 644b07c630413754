/*
 * Keeps a header row's binding beside the row, whose item view is the binding's root.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a live-reports header row.
 */
public final class ReportHeaderHolder extends RecyclerView.ViewHolder {
    public final HeaderBinding binding;

    public ReportHeaderHolder(HeaderBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
