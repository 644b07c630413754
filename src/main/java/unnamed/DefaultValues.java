/*
 * Holds one shared value holder created from zero, for reuse as a default.
 */
package unnamed;

public abstract class DefaultValues {
    public static final ValueHolder ZERO = ValueHolders.create(0);
}
