package unnamed;

/**
 * Holds a single int value.
 */

public final class IntBox {
    public final int value;

    /**
     * Equals and hashCode are not overridden, so two boxes with equal values are different keys.
     */
    public IntBox(final int value) {
        this.value = value;
    }

}
