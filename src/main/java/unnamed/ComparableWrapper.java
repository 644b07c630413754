/*
 * Wraps a Hashable so that equality and hashing follow the wrapped value. Two wrappers are equal
 * when Objects2.equal reports their values equal.
 */
package unnamed;

public final class ComparableWrapper {
    public final Hashable value;

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ComparableWrapper) && Objects2.equal(((ComparableWrapper) o).value, this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    public ComparableWrapper(Hashable value) {
        // Throws NullPointerException for a null value, so hashCode can call the value without a
        // check.
        value.getClass();
        this.value = value;
    }
}
