/*
 * Callback that receives a c43 instance, a NavTarget destination and a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateReadyCallback {
    void onStateReady(
            c43 navController,
            NavTarget destination,
            Bundle arg
    );
}
