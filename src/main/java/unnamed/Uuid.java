/*
 * Holds a 128-bit identifier as two longs, and orders, hashes and prints it. compareTo treats each
 * half as unsigned and compares the high half first, and toString renders the 36-character form of
 * five hex groups.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    public final long leastSigBits;
    public final long mostSigBits;

    public static final Uuid NIL = new Uuid(0, 0);

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public int compareTo(Object other) {
        Uuid oth = (Uuid) other;
        if (mostSigBits != oth.mostSigBits) {
            // XOR with Long.MIN_VALUE flips the sign bit so that a signed compare gives unsigned
            // order: 0x8000000000000000 becomes 0 and sorts above 0x7FFFFFFFFFFFFFFF, which
            // becomes -1.
            return Long.compare(mostSigBits  ^ Long.MIN_VALUE,oth.mostSigBits ^ Long.MIN_VALUE);
        } else {
            return Long.compare(leastSigBits  ^ Long.MIN_VALUE,oth.leastSigBits ^ Long.MIN_VALUE);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof Uuid) {
            Uuid uuid = (Uuid) obj;
            return mostSigBits == uuid.mostSigBits &&
                   leastSigBits == uuid.leastSigBits;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The halves are folded by XOR, so swapping the two halves gives the same hash.
        long hilo = mostSigBits ^ leastSigBits;
        return Long.hashCode(hilo);
    }

    @Override
    public String toString() {
        // Dashes at indexes 8, 13, 18 and 23 split the 32 hex digits into groups of 8, 4, 4, 4 and
        // 12.
        byte[] buf = new byte[36];
        HexFormatter.writeHexBytes(mostSigBits, buf, 0, 0, 4);
        buf[8] = '-';
        HexFormatter.writeHexBytes(mostSigBits, buf, 9, 4, 6);
        buf[13] = '-';
        HexFormatter.writeHexBytes(mostSigBits, buf, 14, 6, 8);
        buf[18] = '-';
        HexFormatter.writeHexBytes(leastSigBits, buf, 19, 0, 2);
        buf[23] = '-';
        HexFormatter.writeHexBytes(leastSigBits, buf, 24, 2, 8);

        return new String(buf, CharsetConstants.DEFAULT_CHARSET);
    }
}
