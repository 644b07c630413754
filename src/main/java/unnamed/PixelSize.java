/*
 * A positive pixel count that is compared, hashed and printed by its px value alone, so equal
 * counts are interchangeable.
 */
package unnamed;

public final class PixelSize extends CursorUtil {
    public final int px;

    public PixelSize(int i) {
        this.px = i;
        // Non-positive values are rejected, and the following throw null ensures construction
        // never completes for them.
        if (i <= 0) {
            Logger3.throwIllegalArgument("px must be > 0.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PixelSize && this.px == ((PixelSize) obj).px) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
