package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding's root must be a ConstraintLayout, or the cast in the constructor throws.
 */
public final class ConstraintViewHolder extends ReportViewHolder {
    public final TypeRegistry binding;
    public final ValueCallback viewModel;
    public final lu4 updater;

    public ConstraintViewHolder(TypeRegistry binding, ValueCallback viewModel) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.viewModel = viewModel;
        this.updater = new lu4(new ItemClickHandler(27, this));
    }
}
