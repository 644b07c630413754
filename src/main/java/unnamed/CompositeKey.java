/*
 * Combines a camera platform, a key part and a name into an immutable key. Its hash is computed
 * once from all three values in order, and equality compares the same three parts pairwise through
 * q90.p.
 */
package unnamed;

import java.util.Arrays;

public final class CompositeKey {

    public final CameraPlatform firstPart;
    public final KeyPart secondPart;
    public final String name;
    /**
     * Computed once in the constructor, so it stays correct only while the hashes of the
     * referenced part objects do not change.
     */
    public final int cachedHash;

    public CompositeKey(CameraPlatform first, KeyPart second, String third) {

        this.firstPart = first;
        this.secondPart = second;
        this.name = third;

        Object[] values = new Object[]{this.firstPart, this.secondPart, this.name};

        // Arrays.hashCode counts a null element as 0, so null parts are accepted, and each part's
        // position in the array affects the result.
        this.cachedHash = Arrays.hashCode(values);

    }

    @Override
    public final boolean equals(Object other) {
        if (other != null) {
            if (other != this) {
                if (other instanceof CompositeKey) {
                    CompositeKey entity = (CompositeKey) other;
                    return q90.p(this.firstPart, entity.firstPart) && q90.p(this.secondPart, entity.secondPart) && q90.p(this.name, entity.name);
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }
}
