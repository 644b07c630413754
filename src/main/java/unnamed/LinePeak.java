/*
 * Immutable record of one peak: its vote count plus the angle bin and rho bin where it lies,
 * compared by value across all three fields.
 */
package unnamed;

public final class LinePeak {
    public final int votes;

    public final int angleBin;

    public final int rhoBin;

    public LinePeak(int votes, int angleBin, int rhoBin) {
        this.votes = votes;
        this.angleBin = angleBin;
        this.rhoBin = rhoBin;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinePeak)) {
            return false;
        }
        LinePeak linePeak = (LinePeak) obj;
        if (this.votes != linePeak.votes) {
            return false;
        }
        if (this.angleBin != linePeak.angleBin) {
            return false;
        }
        return this.rhoBin == linePeak.rhoBin;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is ((votes * 31) + angleBin) * 31 +
        // rhoBin. Votes 2, angleBin 3 and rhoBin 4 give (62 + 3) * 31 + 4 = 2019.
        return Integer.hashCode(this.rhoBin) + (Integer.hashCode(this.votes) * 31 + Integer.hashCode(this.angleBin)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LinePeak(votes=");
        sb.append(this.votes);
        sb.append(", angleBin=");
        sb.append(this.angleBin);
        sb.append(", rhoBin=");
        sb.append(this.rhoBin);
        sb.append(")");
        return sb.toString();
    }
}
