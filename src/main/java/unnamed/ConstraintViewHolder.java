package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import coil.size.SizeResolver;
import coil.size.ViewSizeResolvers;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A report file's row (ReportAdapter's files mode). The binding's root must be a
 * ConstraintLayout, or the cast in the constructor throws. A tap on the image hands the file's url
 * to viewModel (ClickHandler case 6).
 */
public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final ReportInfoFileHolderBinding binding;
    public final ValueCallback<String> viewModel;
    /** The size the file's image is loaded at: the image view's, made on first use. */
    public final Lazy<SizeResolver> sizeSpec;

    public ConstraintViewHolder(ReportInfoFileHolderBinding binding, ValueCallback<String> viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
        this.sizeSpec = LazyKt.lazy(() -> ViewSizeResolvers.create(binding.image));
    }
}
