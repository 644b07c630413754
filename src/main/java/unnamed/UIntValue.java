/*
 * Boxes an int read as an unsigned 32-bit value: ordering and printing use the unsigned range,
 * while equality and hashing use the raw bits.
 */
package unnamed;

public final class UIntValue implements Comparable {
    public final int value;

    public UIntValue(int i) {
        this.value = i;
    }

    @Override
    public final int compareTo(Object obj) {
        int i = ((UIntValue) obj).value;
        // flipping the sign bit makes a signed comparison order the values as unsigned
        return Intrinsics.compare(this.value ^ Integer.MIN_VALUE, i ^ Integer.MIN_VALUE);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UIntValue) && this.value == ((UIntValue) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        // Masking into a long prints the unsigned value, e.g. -1 prints 4294967295.
        return String.valueOf(((long) this.value) & 4294967295L);
    }
}
