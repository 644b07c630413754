/*
 * Two override modes, NOT_SET and EVENT_OVERRIDE, declared in that ordinal order.
 */
package unnamed;

import android.util.SparseArray;

public enum OverrideMode {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        final SparseArray valueMap = new SparseArray();
        valueMap.put(0, NOT_SET);
        valueMap.put(5, EVENT_OVERRIDE);
    }
}
