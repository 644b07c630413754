package unnamed;

import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the root layout, the list and the flipper of a panel.
 */

public final class PanelViews {
    public final RelativeLayout root;
    public final RecyclerView list;
    public final ViewFlipper flipper;

    /**
     * No null checks here, so any field may hold null.
     */
    public PanelViews(final RelativeLayout root, final RecyclerView list, final ViewFlipper flipper) {
        this.root = root;
        this.list = list;
        this.flipper = flipper;
    }
}
