package unnamed;

import android.graphics.RectF;

/**
 * One classified box of a shelf photo in the photo's pixels: the detector's score, the SKU the
 * classifier chose with its probability and margin over the runner-up, whether both pass the
 * metadata thresholds, and whether the box counts as a facing.
 */
public final class DetectionResult {
    public final RectF rect;
    public final float detectorConfidence;
    public final long skuId;
    public final String name;
    public final float classifierConfidence;
    public final float classifierMargin;
    public final boolean isConfident;
    public final boolean countsAsFace;

    public DetectionResult(RectF rect, float detectorConfidence, long skuId, String name, float classifierConfidence,
                           float classifierMargin, boolean isConfident, boolean countsAsFace) {
        this.rect = rect;
        this.detectorConfidence = detectorConfidence;
        this.skuId = skuId;
        this.name = name;
        this.classifierConfidence = classifierConfidence;
        this.classifierMargin = classifierMargin;
        this.isConfident = isConfident;
        this.countsAsFace = countsAsFace;
    }

    @Override
    public String toString() {
        return "DetectionResult(rect=" + rect + ", skuId=" + skuId + ", name=" + name + ", classifierConfidence="
                + classifierConfidence + ", isConfident=" + isConfident + ", countsAsFace=" + countsAsFace + ")";
    }
}
