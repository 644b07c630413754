/*
 * Pairs a navigation action id with its argument Bundle, both held in final fields set once at
 * construction.
 */
package unnamed;

import android.os.Bundle;

public final class NavAction {
    public final Bundle args;

    public final int actionId;

    public NavAction(int actionId, Bundle args) {
        this.actionId = actionId;
        this.args = args;
    }
}
