/*
 * Stateless hash-function descriptor. Every instance is equal to every other, and all share one
 * class-based hash code.
 */
package unnamed;

import java.io.Serializable;

public final class ZeroSeedMurmur3Hash extends ResultKt implements Serializable {
    public static final int serialVersionUID;

    static {
        serialVersionUID = 0;
        // reading the field makes sure HashSupport is initialized first
        int initValue = HashSupport.value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality is by type alone, which agrees with hashCode returning the same value for every
        // instance.
        return o instanceof ZeroSeedMurmur3Hash;
    }
    
    @Override
    public final int hashCode() {
        return ZeroSeedMurmur3Hash.class.hashCode();
    }
    
    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }
}
