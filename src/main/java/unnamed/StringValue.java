/*
 * Wraps a string as a BaseValue whose getValue returns it. equals compares the wrapped strings
 * through Objects2.equals, and hashCode is the string's own hash, so equal wrappers hash alike.
 */
package unnamed;

public final class StringValue extends BaseValue {
    public final String value;

    @Override
    public final Object getValue() {
        return value;
    }

    public StringValue(final String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StringValue)) {
            return false;

        } else {
            StringValue that = (StringValue) other;
            if (!Objects2.equals(this.value, that.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
