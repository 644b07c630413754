/*
 * Holds one detected face region and its detector score. It also carries classifier results (sku,
 * confidence, margin) and the countsAsFace flag, which start as null, 0 and false until other code
 * sets them. Equality, hashing and the text form all cover all six fields.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Objects;

public final class FaceCandidate {

    /**
     * Must be non-null, because equals and hashCode call methods on it without a check.
     */
    public final RectF bounds;

    public final float detectorConfidence;

    /**
     * This field and the three below it are public and mutable, and all of them feed hashCode.
     * Changing one while the candidate sits in a hash-based collection makes it unfindable there.
     */
    public SkuClass sku;

    public float classifierConfidence;

    public float classifierMargin;

    public boolean countsAsFace;

    public FaceCandidate(RectF bounds, float detectorConfidence) {
        this.bounds = bounds;
        this.detectorConfidence = detectorConfidence;
        this.sku = null;
        this.classifierConfidence = 0.0F;
        this.classifierMargin = 0.0F;
        this.countsAsFace = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FaceCandidate) {
                FaceCandidate other = (FaceCandidate) o;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
                // matches Float.hashCode below, so equal candidates hash alike.
                return this.bounds.equals(other.bounds)
                        && Float.compare(this.detectorConfidence, other.detectorConfidence) == 0
                        && Objects.equals(this.sku, other.sku)
                        && Float.compare(this.classifierConfidence, other.classifierConfidence) == 0
                        && Float.compare(this.classifierMargin, other.classifierMargin) == 0
                        && this.countsAsFace == other.countsAsFace;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.bounds.hashCode();
        result = 31 * result + Float.hashCode(this.detectorConfidence);
        // A null sku contributes 0, which matches Objects.equals treating two nulls as equal.
        result = 31 * result + (sku == null ? 0 : sku.hashCode());
        result = 31 * result + Float.hashCode(this.classifierConfidence);
        result = 31 * result + Float.hashCode(this.classifierMargin);
        result = 31 * result + Boolean.hashCode(this.countsAsFace);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Candidate(bounds=");
        sb.append(this.bounds);
        sb.append(", detectorConfidence=");
        sb.append(this.detectorConfidence);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(", classifierConfidence=");
        sb.append(this.classifierConfidence);
        sb.append(", classifierMargin=");
        sb.append(this.classifierMargin);
        sb.append(", countsAsFace=");
        sb.append(this.countsAsFace);
        sb.append(")");
        return sb.toString();
    }
}
