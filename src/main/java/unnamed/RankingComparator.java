package unnamed;

import java.util.Comparator;

/**
 * The ranking of the classified candidates before the cross-tile suppression, built as a chain:
 * kind 2 (over the detector) puts confident classifications first; each later kind wraps the
 * previous order and breaks its ties: 3 by the higher classifier confidence, 4 by the higher
 * classifier margin, 5 by the higher detector score.
 */
public final class RankingComparator implements Comparator {
    public final int kind;
    public final Object previous;

    public RankingComparator(int kind, Object previous) {
        this.kind = kind;
        this.previous = previous;
    }

    @Override
    public int compare(Object a, Object b) {
        FaceCandidate first = (FaceCandidate) a;
        FaceCandidate second = (FaceCandidate) b;
        if (kind == 2) {
            SkuDetector detector = (SkuDetector) previous;
            return Boolean.compare(detector.isConfident(second), detector.isConfident(first));
        }
        int earlier = ((Comparator) previous).compare(a, b);
        if (earlier != 0) {
            return earlier;
        }
        switch (kind) {
            case 3:
                return Float.compare(second.classifierConfidence, first.classifierConfidence);
            case 4:
                return Float.compare(second.classifierMargin, first.classifierMargin);
            default:
                return Float.compare(second.detectorConfidence, first.detectorConfidence);
        }
    }
}
