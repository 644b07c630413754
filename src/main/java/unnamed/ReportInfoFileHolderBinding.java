/*
 * Pairs a report file row's root layout with its image view, so a holder can set the image without
 * looking the view up.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of report_info_file_holder: a report file's row, its image.
 */
public final class ReportInfoFileHolderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public ReportInfoFileHolderBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrower than ViewBinding's View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
