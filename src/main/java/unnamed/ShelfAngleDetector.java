/*
 * Rate-limits camera frames, copies each frame's first plane into an upright grayscale grid, runs
 * the general image checks on it, then votes edge pixels into a Hough accumulator over angles from
 * -35° to +35°. Peaks are sorted by votes and clustered, and at most seven distinct lines are
 * kept. With three or more lines, a shelf-angle issue is added when their median absolute angle
 * exceeds 10° or their spread exceeds 15°. The grid, row buffer and accumulator live on the
 * instance and are reused across frames when their sizes still match.
 */
package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

/**
 * Detects cases where the photo was taken at too steep of an angle,
 * so the shelf almost appears straight onscreen when it really isn't.
 *
 * Only the first plane of the image is read, which represents the
 * grayscale version of the image.
 *
 * @param callback A callback for retrieving the detected image issues.
 */
public final class ShelfAngleDetector implements ImageAnalysis.Analyzer {

    public ShelfAngleDetector(final Consumer<AnalysisResult> callback) {
        this.callback = callback;
    }

    public final Consumer<AnalysisResult> callback;

    /**
     * Minimum interval between processing frames.
     */
    private static final long MIN_ANALYSIS_INTERVAL_MS = 250L;
    /**
     * Starts at 0, so the first frame is always processed.
     */
    public long lastRunMillis;

    /**
     * Angle range in degrees (relative to vertical).
     * This covers -35° to +35° with 1° step
     */
    public final static int ANGLE_BINS = 71;

    /**
     * Center index of the angle bins.
     * Angle 0 maps to this index.
     */
    public final static int ANGLE_CENTER = ANGLE_BINS / 2;

    /**
     * Minimum peak count to consider a line as detected
     */
    public final static int MIN_PEAK_VOTES = 25;

    /**
     * Maximum number of candidate lines to consider
     */
    public final static int MAX_CANDIDATE_LINES = 7;

    /**
     * Angle tolerance for clustering similar lines (in degrees)
     */
    public final static int ANGLE_CLUSTER_TOLERANCE = 3;

    /**
     * Rho tolerance for clustering similar lines
     */
    public final static int RHO_CLUSTER_TOLERANCE = 4;

    /**
     * Maximum allowed angle value (±°)
     */
    public final static int MAX_ALLOWED_ANGLE = 10;

    /**
     * Maximum spread between min and max angles (°)
     */
    public final static int MAX_ANGLE_SPREAD = 15;

    /**
     * Minimum magnitude for edge detection
     */
    public final static int EDGE_MAGNITUDE_THRESHOLD = 120;

    /**
     * Maximum ratio of horizontal to vertical gradient for valid edge
     * 0.7 means edge must be within ~35° of vertical
     */
    public final static double GRADIENT_RATIO_THRESHOLD = 0.7;

    /**
     * Rho bins per angle row; the value 0 before the first frame forces the first allocation.
     */
    public int houghWidth;
    /**
     * Angle-major layout: cell angleBin * houghWidth + rhoBin.
     */
    public int[] accumulator;
    /**
     * Upright grayscale pixels, row-major, dstWidth * dstHeight bytes.
     */
    public byte[] grid;
    /**
     * Holds one source row; it grows to the row stride and never shrinks.
     */
    public byte[] rowBuffer;

    /**
     * Bin i holds angle i - 35 degrees, so bin 0 is -35°, bin 35 is 0° and bin 70 is +35°.
     */
    public final double[] sinTable = new double[ANGLE_BINS], cosTable = new double[ANGLE_BINS];

    {
        for (int i = 0; i < ANGLE_BINS; i++) {
            int angle = i - ANGLE_CENTER;
            double radians = Math.toRadians(angle);
            sinTable[i] = Math.sin(radians);
        }
        for (int i = 0; i < ANGLE_BINS; i++) {
            int angle = i - ANGLE_CENTER;
            double radians = Math.toRadians(angle);
            cosTable[i] = Math.cos(radians);
        }
        // Empty arrays make the size checks of the first frame allocate real buffers.
        grid = new byte[0];
        rowBuffer = new byte[0];
        accumulator = new int[0];
    }

    // Orders peaks by descending vote count.
    public final class PeakComparator implements Comparator<LinePeak> {
        private PeakComparator() {
        }

        @Override
        public final int compare(LinePeak linePeak, LinePeak linePeak2) {
            // Arguments are swapped so more votes sort first; Collections.sort is stable, so ties
            // keep angle-then-rho scan order.
            return Integer.compare(linePeak2.votes, linePeak.votes);
        }
    }

    public final AnalysisResult detectShelfAngle(final ImageProxy frame) {

        int srcWidth = frame.getWidth();
        int srcHeight = frame.getHeight();
        int rotation = frame.getImageInfo().getRotationDegrees();

        // A quarter turn swaps the upright width and height, e.g. a 640x480 source rotated 90
        // becomes 480x640.
        boolean swapped = (rotation == 90 || rotation == 270);
        int dstWidth = swapped ? srcHeight : srcWidth;
        int dstHeight = swapped ? srcWidth : srcHeight;

        ImageProxy.PlaneProxy planes = frame.getPlanes()[0];

        ByteBuffer buf = planes.getBuffer();
        // The row stride is the byte length of one source row, and the pixel stride the byte step
        // between pixels.
        int rs = planes.getRowStride();
        int ps = planes.getPixelStride();
        // Reallocated only when the pixel count changes.
        if (grid.length != dstWidth * dstHeight) {
            grid = new byte[dstWidth * dstHeight];
        }
        if (rowBuffer.length < rs) {
            rowBuffer = new byte[rs];
        }
        for (int y = 0; y < srcHeight; ++y) {
            int offset = y * rs;
            buf.position(offset);

            // The last row can be shorter than the row stride, so only the remaining bytes are
            // read.
            buf.get(rowBuffer, 0,
                    Math.min(rs, buf.remaining()));

            int dstIndex;
            int stride;
            switch (rotation) {
                case 90:
                    // Source row y becomes destination column dstWidth-1-y, and each next pixel
                    // moves one row down; for a 4x2 source, row 0 fills indices 1, 3, 5, 7.
                    dstIndex = (dstWidth - 1 - y);
                    stride = dstWidth;
                    break;

                case 180:
                    // Row y fills destination row srcHeight-1-y from its last index leftwards.
                    dstIndex = (srcHeight - y) * dstWidth - 1;
                    stride = -1;
                    break;

                case 270:
                    // Row y becomes column y, filled from the bottom row upwards.
                    dstIndex = (dstHeight - 1) * dstWidth + y;
                    stride = -dstWidth;
                    break;

                default:
                    // rotation = 0 or other
                    dstIndex = y * dstWidth;
                    stride = 1;
                    break;
            }
            for (int x = 0; x < srcWidth; ++x) {
                // x * ps steps over interleaved bytes; with pixel stride 1 the bytes are
                // consecutive.
                byte gray = rowBuffer[x * ps];
                grid[dstIndex] = gray;
                dstIndex += stride;
            }
        }
        // The LinkedHashSet keeps the order of the found issues and lets the angle issue join them
        // without duplication.
        Set<QualityIssue> issues = new LinkedHashSet<QualityIssue>(TaskRuleUtils.detectImageIssues(grid, dstWidth, dstHeight));

        // Direction-aware edge detection and accumulation
        // Only accumulate edges that match expected shelf orientations
        int maxRho = (int) (dstWidth * sinTable[ANGLE_BINS - 1]) + 1;
        // Rho bins are 3 pixels wide: width 640 and height 480 give (736 + 480) / 3 + 1 = 406
        // bins.
        int houghWidth = (2 * maxRho + dstHeight) / 3 + 1;

        if (this.houghWidth != houghWidth) {
            this.houghWidth = houghWidth;
            accumulator = new int[ANGLE_BINS * houghWidth];
        } else {
            // Same width means the old array still fits, so it is cleared instead of reallocated.
            Arrays.fill(accumulator, 0, accumulator.length, 0);
        }
        // Border pixels are skipped so the 3x3 neighbourhood stays inside the grid.
        for (int y = 1; y < dstHeight - 1; ++y) {
            int rowOffset = y * dstWidth;
            int prevRow = (y - 1) * dstWidth;
            int nextRow = (y + 1) * dstWidth;

            for (int x = 1; x < dstWidth - 1; ++x) {
                // 3×3 pseudo-Sobel
                int gxVal = (grid[prevRow + x + 1] & 0xFF) + (2 * (grid[rowOffset + x + 1] & 0xFF)) + (grid[nextRow + x + 1] & 0xFF) - (grid[prevRow + x - 1] & 0xFF) - (2 * (grid[rowOffset + x - 1] & 0xFF)) - (grid[nextRow + x - 1] & 0xFF);
                int gyVal = (grid[nextRow + x - 1] & 0xFF) + (2 * (grid[nextRow + x] & 0xFF)) + (grid[nextRow + x + 1] & 0xFF) - (grid[prevRow + x - 1] & 0xFF) - (2 * (grid[prevRow + x] & 0xFF)) - (grid[prevRow + x + 1] & 0xFF);
                // fold gradient direction so that gy >= 0
                if (gyVal < 0) {
                    gxVal = -gxVal;
                    gyVal = -gyVal;
                }
                // Only the vertical component is tested against 120, so strong gradients along x
                // alone never pass.
                if (gyVal < EDGE_MAGNITUDE_THRESHOLD) {
                    continue;
                }
                // Equals |gx| < 0.7 * gy, a gradient within about 35° of vertical (an edge within
                // that tilt of horizontal); gy = 200 admits |gx| < 140.
                if (Math.abs(gxVal) * 10 >= GRADIENT_RATIO_THRESHOLD * 10 * gyVal) {
                    continue;
                }
                double angleRad = Math.atan2(-(double) gxVal, gyVal);
                // For gx = -50 and gy = 200, atan2(50, 200) is about 14.04°, which rounds to 14
                // and lands in bin 49.
                int angleBin = MathKt.roundToInt(Math.toDegrees(angleRad)) + ANGLE_CENTER;
                // Drops any rounded angle outside bins 0 to 70.
                if (angleBin < 0 || angleBin >= ANGLE_BINS) {
                    continue;
                }
                double rho = -x * sinTable[angleBin] + y * cosTable[angleBin];
                // For x = 100, y = 200 in bin 49, rho = -24.19 + 194.06 = 169.87, and (169.87 +
                // 368) / 3 gives bin 179.
                int rhoBin = (int) ((rho + maxRho) / 3.0);

                if (rhoBin >= 0 && rhoBin < this.houghWidth) {
                    accumulator[angleBin * this.houghWidth + rhoBin]++;
                }
            }
        }
        var peaks = new ArrayList<LinePeak>();

        // Every cell with at least 25 votes becomes a peak; neighbouring cells are thinned only by
        // the clustering below.
        for (int angleIdx = 0; angleIdx < ANGLE_BINS; ++angleIdx) {
            int offset = angleIdx * this.houghWidth;
            for (int rhoBin = 0; rhoBin < this.houghWidth; ++rhoBin) {
                int votes = accumulator[offset + rhoBin];
                if (votes >= MIN_PEAK_VOTES) {
                    peaks.add(new LinePeak(votes, angleIdx, rhoBin));
                }
            }
        }
        if (peaks.size() > 1) {
            Collections.sort(peaks, new PeakComparator());
        }

        var selected = new ArrayList<LinePeak>();

        // Greedy pass from the strongest peak: a peak within 3 angle bins and 4 rho bins of one
        // already kept is dropped, and the pass stops once seven are kept.
        for (var peak : peaks) {
            if (selected.size() >= MAX_CANDIDATE_LINES) {
                break;
            }
            boolean similar = false;
            if (!selected.isEmpty()) {
                for (var other : selected) {
                    int angleDiff = Math.abs(other.angleBin - peak.angleBin);
                    int rhoDiff = Math.abs(other.rhoBin - peak.rhoBin);

                    if (angleDiff <= ANGLE_CLUSTER_TOLERANCE && rhoDiff <= RHO_CLUSTER_TOLERANCE) {
                        similar = true;
                        break;
                    }
                }
            }
            if (!similar) {
                selected.add(peak);
            }
        }

        var angles = new ArrayList<Integer>(selected.size());

        var peaksIterator = selected.iterator();
        while (peaksIterator.hasNext()) {
            var item = peaksIterator.next();
            // Bin index back to signed degrees, e.g. bin 49 is +14°.
            int angle = item.angleBin - ANGLE_CENTER;
            angles.add(angle);
        }

        // With fewer than three lines no angle verdict is made.
        if (angles.size() >= 3) {
            var absAngles = new ArrayList<Integer>(angles.size());
            var absIterator = angles.iterator();
            while (absIterator.hasNext()) {
                var element = absIterator.next();
                absAngles.add(Math.abs(element.intValue()));
            }
            List<Integer> sortedAngles = CollectionsKt.sorted(absAngles);
            // For an even count the upper middle is taken: sorted [2, 5, 9, 12] gives index 2, so
            // 9.
            int medianAngle = sortedAngles.get(sortedAngles.size() / 2).intValue();
            int minAngle;
            int maxAngle;


            // At least three angles exist here, so neither NoSuchElementException is ever thrown;
            // max and min use signed angles.
            Iterator anglesIterator = angles.iterator();
            if (!anglesIterator.hasNext()) {
                throw new NoSuchElementException();
            } else {
                Comparable maxCandidate = (Comparable) anglesIterator.next();

                while (anglesIterator.hasNext()) {
                    Comparable next = (Comparable) anglesIterator.next();

                    if (maxCandidate.compareTo(next) < 0) {
                        maxCandidate = next;
                    }
                }

                maxAngle = ((Number) maxCandidate).intValue();
            }

            anglesIterator = angles.iterator();
            if (!anglesIterator.hasNext()) {
                throw new NoSuchElementException();
            } else {
                var minCandidate = (Comparable) anglesIterator.next();

                while (anglesIterator.hasNext()) {
                    var next = (Comparable) anglesIterator.next();

                    if (minCandidate.compareTo(next) > 0) {
                        minCandidate = next;

                    }
                }
                minAngle = ((Number) minCandidate).intValue();


                // Angles 4, -3 and 12 give median 4 and spread 15, so nothing is flagged; the
                // limits are exclusive.
                var angleSpread = maxAngle - minAngle;
                if (medianAngle > MAX_ALLOWED_ANGLE || angleSpread > MAX_ANGLE_SPREAD) {
                    issues.add(QualityIssue.SHELF_ANGLE);
                }
            }
        }

        AnalysisResult result = new AnalysisResult(issues);
        return result;
    }

    @Override
    public final void analyze(ImageProxy image) {

        // Frames arriving within 250 ms of the last processed one are closed without a callback.
        long now = System.currentTimeMillis();
        if ((now - lastRunMillis) < MIN_ANALYSIS_INTERVAL_MS) {
            image.close();
            return;
        }
        // The timestamp is updated before detection, so a frame that fails still starts the
        // interval.
        lastRunMillis = now;
        AnalysisResult result;
        try {
            result = detectShelfAngle(image);
        } catch (final Exception e) {
            // Any failure reports an empty issue set and drops the issues found before the
            // failure.
            result = new AnalysisResult(Collections.emptySet());
        } finally {
            // The image is closed on every path before the callback runs.
            image.close();
        }
        callback.accept(result);
    }
}
