/*
 * Holds a map of extras; equality, hashing and toString depend only on that map. Because equals
 * tests instanceof CreationExtras, instances of different subclasses compare equal when their maps
 * are equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap<>();

    public abstract Object get(final ExtrasKey key);

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof CreationExtras) {
            final LinkedHashMap otherExtras = ((CreationExtras)o).extras;
            if (this.extras.equals(otherExtras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
