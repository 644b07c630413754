package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding's root must be a ConstraintLayout, or the cast in the constructor throws. A tap on
 * the row hands its text to viewModel (ClickHandler case 6).
 */
public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final ValueCallback<String> viewModel;

    public ConstraintViewHolder(ViewBinding binding, ValueCallback<String> viewModel) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
    }
}
