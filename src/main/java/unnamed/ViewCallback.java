/*
 * Three hooks, each given the View affected: shown, hidden and refreshed.
 */
package unnamed;

import android.view.View;

public interface ViewCallback {

    void onViewShown(View view);
    void onViewHidden(View view);
    void onViewRefreshed(View view);
}
