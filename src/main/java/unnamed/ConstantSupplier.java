/*
 * Supplier that always returns the value given at construction. Two instances are equal when their
 * values match by Objects.equals, with null equal to null.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ConstantSupplier implements wr4, Serializable {
    public final Object value;

    public ConstantSupplier(Object t) {
        this.value = t;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier constantSupplier = (ConstantSupplier) obj;
            return Objects.equals(this.value, constantSupplier.value);
        }
        return false;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Objects.hash wraps the value in an array, so the hash differs from value.hashCode() but
        // stays consistent with equals.
        return Objects.hash(this.value);
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.value + ")";
    }
}
