/*
 * Static helpers that call View's dispatchApplyWindowInsets and getStateDescription, the latter
 * needing API 30 or later.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewStateCompat {
    public static WindowInsets dispatchWindowInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    public static CharSequence readStateDescription(View view) {
        return view.getStateDescription();
    }
}
