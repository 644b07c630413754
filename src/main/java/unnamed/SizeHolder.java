/*
 * Holds an optional Size with a state flag: 1 when built from a size, 0 for the shared EMPTY
 * holder.
 */
package unnamed;

import android.util.Size;

public final class SizeHolder {
    public static final SizeHolder EMPTY;

    public Size size;
    public int sizeState;

    public SizeHolder(final Size size) {
        this.size = size;
        this.sizeState = 1;
    }

    static {
        final SizeHolder sizeHolder = new SizeHolder();
        sizeHolder.size = null;
        sizeHolder.sizeState = 0;
        EMPTY = sizeHolder;
    }

    public SizeHolder() {
    }
}
