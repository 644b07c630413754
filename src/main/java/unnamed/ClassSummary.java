package unnamed;

/**
 * The confident, counted detections of one SKU on a photo: how many there are and their mean
 * classifier confidence.
 */
public final class ClassSummary {
    public final long skuId;
    public final String name;
    public final int detections;
    public final float averageConfidence;

    public ClassSummary(long skuId, String name, int detections, float averageConfidence) {
        this.skuId = skuId;
        this.name = name;
        this.detections = detections;
        this.averageConfidence = averageConfidence;
    }

    @Override
    public String toString() {
        return "ClassSummary(skuId=" + skuId + ", name=" + name + ", detections=" + detections
                + ", averageConfidence=" + averageConfidence + ")";
    }
}
