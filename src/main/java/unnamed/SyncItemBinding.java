/*
 * Holds one sync task row's root and its three child views, all found before the constructor is
 * called. getRoot exposes the ConstraintLayout as the row's view for ViewBinding callers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of sync_item: the task's icon (secondary), its status (primary) and its title (tertiary).
 */
public final class SyncItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Field names follow roles, not view types.
     */
    public final ImageView secondary;
    public final TextView primary;
    public final TextView tertiary;

    public SyncItemBinding(ConstraintLayout root, ImageView secondary, TextView primary, TextView tertiary) {
        this.root = root;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
