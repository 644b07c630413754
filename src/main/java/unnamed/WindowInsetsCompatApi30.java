/*
 * Insets implementation that converts the library's type mask to the platform mask, queries the
 * wrapped platform insets and wraps the result; EMPTY wraps consumed platform insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends WindowInsetsImplBase {
    public static final WindowInsetsWrapper EMPTY = WindowInsetsWrapper.wrap(PlatformInsets.consumed(), null);

    public WindowInsetsCompatApi30(WindowInsetsWrapper wrapper, WindowInsets windowInsets) {
        super(wrapper, windowInsets);
    }

    @Override
    public InsetsValue getInsets(int typeMask) {
        return InsetsValue.of(platformInsets.getInsets(InsetsTypes.toPlatformTypeMask(typeMask)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int typeMask) {
        return InsetsValue.of(platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformTypeMask(typeMask)));
    }

    /**
     * Does nothing, so root view bounds are never copied by this implementation.
     */
    @Override
    public void copyRootViewBounds(View view) {
    }
}
