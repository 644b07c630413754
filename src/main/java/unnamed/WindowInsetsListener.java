/*
 * Callback that receives a view's window insets and returns the snapshot to use.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
