/*
 * A mutable accumulator of items with running byte and count totals, starting empty at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class StatsBuffer {
    public final ArrayList items = new ArrayList();
    public long totalBytes = 0;
    public long totalCount = 0;
}
