/*
 * Immutable double value; getValue returns it boxed as a Double.
 */
package unnamed;

/**
 * A decimal number value.
 */

public final class DoubleValue extends ValueBase {
    public final double value;

    @Override
    public Object getValue() {
        return value;
    }

    public DoubleValue(final double value) {
        this.value = value;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DoubleValue)) {
            return false;
        } else {
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // Double.hashCode below.
            return Double.compare(this.value, ((DoubleValue) other).value) == 0;
        }
    }

    public int hashCode() {
        return java.lang.Double.hashCode(value);
    }
}
