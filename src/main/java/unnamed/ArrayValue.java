/*
 * Wraps a list as a Value whose equality, hash code and text form all delegate to that list.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue extends Value {
    public final ArrayList values;

    /**
     * Keeps the given list by reference, so changing it afterwards changes this value's equality
     * and hash.
     */
    public ArrayValue(ArrayList values) {
        super();
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof ArrayValue) {
                ArrayValue other = (ArrayValue)obj;
                if(this.values.equals(other.values)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "ArrayValue(" + this.values + ')';
    }
}
