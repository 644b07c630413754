/*
 * Integer range with inclusive first and last bounds, empty whenever first is greater than last.
 */
package unnamed;

public final class IntRange extends IntProgression {
    /**
     * EMPTY uses first 1 and last 0, the smallest pair with first greater than last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // Every empty range equals every other empty one whatever its bounds, so 5..1 equals 1..0;
        // hashCode matches this by returning -1 for all empty ranges.
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange intRange = (IntRange) obj;
        if (first == intRange.first && last == intRange.last) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
