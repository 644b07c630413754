package unnamed;

import java.util.Comparator;

/**
 * The orders SkuDetector sorts by, chosen by kind: 18 puts the SKU summaries with the most
 * detections first, 19 puts the classifier classes in classIndex order, 20 puts the detector
 * candidates with the highest detector score first.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 18:
                return Integer.compare(((ClassSummary) b).detections, ((ClassSummary) a).detections);
            case 19:
                return Integer.compare(((SkuClass) a).classIndex, ((SkuClass) b).classIndex);
            default:
                return Float.compare(((FaceCandidate) b).detectorConfidence, ((FaceCandidate) a).detectorConfidence);
        }
    }
}
