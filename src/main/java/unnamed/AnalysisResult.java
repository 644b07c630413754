package unnamed;

import java.util.Set;

/**
 * What ShelfAngleDetector found in one preview frame: the quality issues of the frame (too dark,
 * overexposed, blurred, a tilted shelf).
 */
public final class AnalysisResult {
    public final Set issues;

    public AnalysisResult(Set issues) {
        this.issues = issues;
    }
}
