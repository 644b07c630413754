/*
 * Bounds that ignore the current value: the minimum and maximum are fixed at construction, and
 * isAllowed accepts every value.
 */
package unnamed;

public class FixedIntRange implements IntBounds {
    public final int minimum;
    public final int maximum;

    public FixedIntRange(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public final int getMinimum(Object current) {
        return this.minimum;
    }

    @Override
    public final int getMaximum(Object current) {
        return this.maximum;
    }

    @Override
    public boolean isAllowed(Object value) {
        return true;
    }
}
