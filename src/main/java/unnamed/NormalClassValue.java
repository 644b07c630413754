/*
 * Wraps one ValueObject; equality, hash and text all come from that value, so two instances are
 * equal when their values are equal. toString gives NormalClass(value=x) for a value that prints
 * as x.
 */
package unnamed;

public final class NormalClassValue extends ClassValueBase {
    public final ValueObject value;

    public NormalClassValue(final ValueObject value) {
        this.value = value;
    }

    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof NormalClassValue) {
                final NormalClassValue otherClass = (NormalClassValue) other;
                if (value.equals(otherClass.value) == true) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return ((Object) value).hashCode();
    }

    public String toString() {
        return "NormalClass(value=" + value + ")";
    }
}
