/*
 * Picks a scroll delegate once, at construction: the platform delegate on API 35 and later, or a
 * FileLocatorFactory built with 16 before that.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelper {
    public final ScrollDelegate scrollDelegate;

    public NestedScrollHelper(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.scrollDelegate = new PlatformScrollDelegate(nestedScrollView);
        } else {
            this.scrollDelegate = new FileLocatorFactory(16);
        }
    }
}
