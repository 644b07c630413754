/*
 * Nested-scroll parent that also accepts a dispatch carrying a view, five ints and an int array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollDispatcher extends NestedScrollParent {
    void dispatchNestedScroll(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
