/*
 * Holds a shared zero Dimension, built once by DimensionFactory.of when the class loads.
 */
package unnamed;

public abstract class DimensionConstants {
    public static final Dimension ZERO;

    static {
        ZERO = DimensionFactory.of((int) 0);
    }
}
