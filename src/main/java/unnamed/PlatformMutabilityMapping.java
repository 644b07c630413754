/*
 * Value holder that links a Java class id to its read-only and mutable Kotlin counterparts.
 * Equality, hashing and toString all cover the three ids.
 */
package unnamed;

public final class PlatformMutabilityMapping {
    public final QualifiedClassId javaClass;
    public final QualifiedClassId kotlinReadOnly;
    public final QualifiedClassId kotlinMutable;

    public PlatformMutabilityMapping(QualifiedClassId javaClass, QualifiedClassId kotlinReadOnly, QualifiedClassId kotlinMutable) {
        this.javaClass = javaClass;
        this.kotlinReadOnly = kotlinReadOnly;
        this.kotlinMutable = kotlinMutable;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance returns true at once; otherwise all three ids must match.
        if (this != o) {
            if (o instanceof PlatformMutabilityMapping) {
                PlatformMutabilityMapping other = (PlatformMutabilityMapping) o;
                return this.javaClass.equals(other.javaClass)
                        && this.kotlinReadOnly.equals(other.kotlinReadOnly)
                        && this.kotlinMutable.equals(other.kotlinMutable);
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (javaClass*31 + kotlinReadOnly)*31 + kotlinMutable from the same three fields
        // equals compares, so equal objects hash equally.
        return this.kotlinMutable.hashCode() + ((this.kotlinReadOnly.hashCode() + (this.javaClass.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlatformMutabilityMapping(javaClass=" + this.javaClass + ", kotlinReadOnly=" + this.kotlinReadOnly + ", kotlinMutable=" + this.kotlinMutable + ")";
    }
}
