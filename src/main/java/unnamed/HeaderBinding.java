/*
 * Holds the two views of a reports_live_header_item row, a LinearLayout root and its header
 * TextView, so a holder can set the text without searching the tree.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of reports_live_header_item: the root and the header text.
 */
public final class HeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView header;

    public HeaderBinding(LinearLayout root, TextView header) {
        this.root = root;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
