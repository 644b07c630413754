package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a live-reports row; its binding's slots are the contract line (primary), the review
 * comment (secondary) and the status (tertiary).
 */
public final class ReportLiveHolder extends RecyclerView.ViewHolder {
    public final MainBinding binding;

    public ReportLiveHolder(MainBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
