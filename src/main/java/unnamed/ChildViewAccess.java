/*
 * Read access to child views by index, and to their positions and count.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccess {
    View getViewAt(int index);

    int getPositionOf(View view);

    int indexOfView(View view);

    int getChildCount();

    int getFirstVisiblePosition();
}
