package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What SkuDetector.detect returns: every classified box, the per-SKU summaries, the milliseconds
 * the run took (timestamp) and the number of detector passes (tileCount).
 */
public final class DetectionOutput {
    public final ArrayList results;
    public final List summaries;
    public final long timestamp;
    public final int tileCount;

    public DetectionOutput(ArrayList results, List summaries, long timestamp, int tileCount) {
        this.results = results;
        this.summaries = summaries;
        this.timestamp = timestamp;
        this.tileCount = tileCount;
    }
}
