/*
 * Exposes the constant ZERO; initializing the class also builds a collecting-and-then list
 * collector.
 */
package unnamed;

import java.util.stream.Collectors;

public abstract class CollectorsHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        // The resulting collector is discarded
        Collectors.collectingAndThen(Collectors.toList(), new FinisherFunction(7));
    }
}
