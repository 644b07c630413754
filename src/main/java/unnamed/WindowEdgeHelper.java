/*
 * Passes a window and insets config unchanged to its base class.
 */
package unnamed;

import android.view.Window;

public final class WindowEdgeHelper extends WindowEdgeBase {
    public WindowEdgeHelper(Window window, EdgeInsetsConfig config) {
        super(window, config);
    }
}
