/*
 * Shared Flow value for an undefined dimension, exposed as INSTANCE and printed as
 * "Dimension.Undefined".
 */
package unnamed;

public final class UndefinedDimension extends Flow {
    public static final UndefinedDimension INSTANCE;

    static {
        INSTANCE = new UndefinedDimension();
    }

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
