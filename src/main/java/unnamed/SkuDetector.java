/*
 * Runs a two-stage ONNX Runtime pipeline on an Android bitmap: a detector finds boxes of one
 * target class, and a classifier assigns each box to one of the SKUs listed in the contract's
 * metadata.json. The constructor only parses that metadata; detect() opens both sessions lazily,
 * then calls detectTiles for a full-frame pass, a downscaled pass and, on large frames, four
 * overlapping corner tiles. Each pass runs runDetector and suppressOverlaps per tile, then
 * classifies the survivors in batches through assignClassScores. detect() merges all passes with a
 * second suppression, optionally lets CoreUtils decide which boxes count, and builds per-SKU
 * summaries. The two sessions are shared instance state: they are created under the instance lock
 * and released by close().
 */
package unnamed;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OnnxValue;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtSession;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Closing an instance only drops its sessions, because the parsed metadata stays in final fields
 * and the next detect() opens new sessions.
 */
public final class SkuDetector implements Closeable {

    /**
     * Shared by every instance for both the detector letterbox and the classifier crops, so that
     * scaled draws are filtered and anti-aliased.
     */
    public static final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Its directory holds metadata.json and both model files named in the metadata.
     */
    public final InstalledContract config;
    public final OrtEnvironment environment;

    public final long contractId;

    /**
     * File name and expected byte length that installedModelFile compares against the file on
     * disk.
     */
    public final ModelAsset detectorAsset;

    public final ModelAsset classifierAsset;

    /**
     * Side of the square detector input. detect() also uses it as the frame size above which
     * corner tiles are added.
     */
    public final int detectorImageSize;

    /**
     * Minimum detector score, inclusive, for a row to become a candidate.
     */
    public final float confidenceThreshold;

    /**
     * Used as given inside each tile by suppressOverlaps; detect() caps it at 0.5 when merging the
     * passes.
     */
    public final float postNmsIouThreshold;

    /**
     * Only detector rows whose rounded class value equals this index are kept.
     */
    public final int targetClassIndex;

    public final int classifierImageSize;

    /**
     * Largest number of crops per classifier run. It must be positive whenever any candidate
     * reaches classification.
     */
    public final int batchSize;

    /**
     * Together with marginThreshold, decides isConfident; both bounds are inclusive.
     */
    public final float classifierConfidenceThreshold;

    public final float marginThreshold;

    /**
     * Per-channel normalisation values for the classifier, read at indices 0, 1 and 2 as red,
     * green and blue, so at least three entries are needed.
     */
    public final float mean[];

    public final float std[];

    /**
     * SKUs sorted so that the position of each entry equals its classIndex, which is the column
     * order of the classifier output.
     */
    public final List skus;

    /**
     * Holds the skuId of each SKU in sorted order; a repeated skuId is stored once.
     */
    public final LinkedHashSet targetClassIds;

    /**
     * Both sessions stay null until the first detect() call and return to null after close().
     */
    public OrtSession detectorSession;

    public OrtSession classifierSession;

    /**
     * Parses every setting eagerly, so a missing key or a bad type fails here rather than during
     * detection. Any exception, including checked I/O and JSON errors, leaves the constructor
     * unchecked through rethrow.
     */
    public SkuDetector(InstalledContract installedContract) {
        try {
            this.config = installedContract;
            this.environment = OrtEnvironment.getEnvironment();

            // The metadata is read as UTF-8 from a fixed file name inside the installed contract
            // directory.
            FileInputStream stream = new FileInputStream(new File(installedContract.directory, "metadata.json"));
            JSONObject root;
            try {
                InputStreamReader reader = new InputStreamReader(stream, Charsets.UTF_8);
                root = new JSONObject(TextStreamsKt.readText(new BufferedReader(reader, 8192)));
            } catch (Throwable error) {
                // On a read or parse failure the stream is closed before the error propagates, and
                // any error from close is attached to it.
                CloseableKt.closeFinally(stream, error);
                throw error;
            }
            // Reached only when parsing succeeded, so the stream is closed exactly once on each
            // path.
            stream.close();
            JSONObject detector = root.getJSONObject("detector");
            JSONObject classifier = root.getJSONObject("classifier");

            this.contractId = root.getLong("contractId");
            String detectorAssetName = detector.getString("asset");
            this.detectorAsset = new ModelAsset(
                    detector.getLong("bytes"),
                    detectorAssetName,
                    detector.getString("sha256")
            );
            String classifierAssetName = classifier.getString("asset");
            this.classifierAsset = new ModelAsset(
                    classifier.getLong("bytes"),
                    classifierAssetName,
                    classifier.getString("sha256")
            );
            this.detectorImageSize = detector.getInt("imageSize");
            this.confidenceThreshold = (float) detector.getDouble("confidenceThreshold");
            this.postNmsIouThreshold = (float) detector.getDouble("postNmsIouThreshold");
            this.targetClassIndex = detector.getInt("targetClassIndex");
            this.classifierImageSize = classifier.getInt("imageSize");
            this.batchSize = classifier.getInt("batchSize");
            this.classifierConfidenceThreshold = (float) classifier.getDouble("confidenceThreshold");
            this.marginThreshold = (float) classifier.getDouble("marginThreshold");
            JSONArray mean = classifier.getJSONArray("mean");
            float[] parsedMean = new float[mean.length()];
            for (int i = 0; i < parsedMean.length; i += 1) {
                parsedMean[i] = (float) mean.getDouble(i);
            }
            this.mean = parsedMean;
            JSONArray std = classifier.getJSONArray("std");
            float[] parsedStd = new float[std.length()];
            for (int i = 0; i < parsedStd.length; i += 1) {
                parsedStd[i] = (float) std.getDouble(i);
            }
            this.std = parsedStd;

            JSONArray skuArray = root.getJSONArray("skus");
            ArrayList skuMutable = new ArrayList();
            int skuCount = skuArray.length();
            for (int i = 0; i < skuCount; i += 1) {
                JSONObject sku = skuArray.getJSONObject(i);
                int classIndex = sku.getInt("classIndex");
                skuMutable.add(new SkuClass(
                        sku.getLong("skuId"),
                        classIndex,
                        sku.getString("name")
                ));
            }
            // The check below requires position i to hold classIndex i. For indices 0, 1, 2 it
            // passes, while 0, 2, 3 fails at position 1, and a repeated index fails as well. An
            // empty SKU list passes, but classification then fails in assignClassScores.
            List skuSorted = CollectionsKt.sortedWith(CollectionsKt.toList(skuMutable), new SortComparator(19));
            // Class indices must run 0..n-1 so classifier outputs map directly onto SKUs.
            for (int i : CollectionsKt.getIndices(skuSorted)) {
                if (((SkuClass) skuSorted.get(i)).classIndex != i) {
                    throw new IllegalStateException("SKU metadata class indices must be contiguous");
                }
            }
            this.skus = skuSorted;
            LinkedHashSet ids = new LinkedHashSet();
            for (Object sku : skus) {
                ids.add(((SkuClass) sku).skuId);
            }
            this.targetClassIds = ids;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final void close() {
        try {
            // The sessions are read into locals and closed one after another before both fields
            // are cleared.
            OrtSession detector = detectorSession;
            if (detector != null) {
                detector.close();
            }
            OrtSession classifier = classifierSession;
            if (classifier != null) {
                classifier.close();
            }
            // Clearing the fields makes the next detect() see null and create fresh sessions.
            detectorSession = null;
            classifierSession = null;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public final DetectionOutput detect(Bitmap bitmap, boolean applyCrossClassSuppression) {
        try {
            // The measured latency includes session creation, so the first call reports the model
            // load time too.
            long startedAt = SystemClock.elapsedRealtime();
            synchronized (this) {
                // Both sessions are created together under the lock. If either is missing both are
                // rebuilt, so concurrent first calls do not each build their own pair.
                if (detectorSession == null || classifierSession == null) {
                    File detectorFile = installedModelFile(detectorAsset);
                    File classifierFile = installedModelFile(classifierAsset);
                    OrtSession detector = createSession(detectorFile);
                    try {
                        OrtSession classifier = createSession(classifierFile);
                        detectorSession = detector;
                        classifierSession = classifier;
                    } catch (Throwable error) {
                        // When the classifier fails to load, the detector session just created is
                        // closed and the fields are left as they were, so a later call tries
                        // again.
                        detector.close();
                        throw error;
                    }
                }
            }

            // Counts detector runs. Each detectTiles call adds the number of tiles it processed: 2
            // for a small frame, 6 when corner tiles are added.
            Ref.IntRef tiles = new Ref.IntRef();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Rect fullFrame = new Rect(0, 0, bitmapWidth, bitmapHeight);
            ArrayList candidates = new ArrayList();
            // The first pass feeds the whole frame at full letterbox size; the second repeats it
            // at 0.6 scale, so the same objects appear smaller to the detector.
            detectTiles(this, bitmap, candidates, tiles, CollectionsKt.listOf(fullFrame), 1.0f);
            detectTiles(this, bitmap, candidates, tiles, CollectionsKt.listOf(fullFrame), 0.6f);
            // Corner tiles are added only when both sides exceed the detector input, because a
            // frame that already fits gains no resolution from tiling.
            if (bitmap.getWidth() > detectorImageSize && bitmap.getHeight() > detectorImageSize) {
                // Overlapping corner tiles, each about half of the frame in both directions.
                int tileWidth = RangesKt.coerceIn(MathKt.roundToInt((float) bitmap.getWidth() * 0.52f), 1, bitmap.getWidth());
                int tileHeight = RangesKt.coerceIn(MathKt.roundToInt((float) bitmap.getHeight() * 0.52f), 1, bitmap.getHeight());
                // Example for 1920x1080: the tiles are 998x562 (0.52 of each side, rounded), with
                // x starts 0 and 922 and y starts 0 and 518. That gives four tiles overlapping by
                // 76 px horizontally and 44 px vertically. Converting to a set drops a start equal
                // to 0.
                List xStarts = CollectionsKt.toList(CollectionsKt.toSet(Arrays.asList(new Integer[]{0, bitmap.getWidth() - tileWidth})));
                List yStarts = CollectionsKt.toList(CollectionsKt.toSet(Arrays.asList(new Integer[]{0, bitmap.getHeight() - tileHeight})));
                ArrayList tileRects = new ArrayList();
                // Tiles are built row by row: top-left, top-right, bottom-left, bottom-right.
                for (Number yStart : (Iterable<Number>) yStarts) {
                    int y = yStart.intValue();
                    ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(xStarts, 10));
                    for (Number xStart : (Iterable<Number>) xStarts) {
                        int x = xStart.intValue();
                        rows.add(new Rect(x, y, x + tileWidth, tileHeight + y));
                    }
                    CollectionsKt.addAll(tileRects, rows);
                }
                detectTiles(this, bitmap, candidates, tiles, tileRects, 1.0f);
            }

            // The wrapped RankingComparator chain fixes the order in which candidates from all
            // passes compete during the merge below.
            RankingComparator baseOrder = new RankingComparator(2, this);
            RankingComparator innerOrder = new RankingComparator(3, baseOrder);
            RankingComparator outerOrder = new RankingComparator(4, innerOrder);
            List ranked = CollectionsKt.sortedWith(candidates, new RankingComparator(5, outerOrder));
            ArrayList afterNms = new ArrayList();
            // Caps the merge threshold: a metadata value of 0.7 becomes 0.5 here, so boxes found
            // by different passes are merged more readily than within a tile.
            float nmsThreshold = Math.min(postNmsIouThreshold, 0.5f);
            nextCandidate:
            for (FaceCandidate candidate : (List<FaceCandidate>) ranked) {
                if (!afterNms.isEmpty()) {
                    for (FaceCandidate kept : (ArrayList<FaceCandidate>) afterNms) {
                        if (iou(candidate.bounds, kept.bounds) > nmsThreshold) {
                            continue nextCandidate;
                        }
                    }
                }
                afterNms.add(candidate);
            }
            // Without cross-class suppression each candidate keeps the countsAsFace value it
            // already has.
            if (applyCrossClassSuppression) {
                ArrayList boxes = new ArrayList(CollectionsKt.collectionSizeOrDefault(afterNms, 10));
                for (FaceCandidate candidate : (ArrayList<FaceCandidate>) afterNms) {
                    RectF rect = candidate.bounds;
                    float left = rect.left;
                    float top = rect.top;
                    float right = rect.right;
                    float bottom = rect.bottom;
                    BoxGeometry geometry = new BoxGeometry(left, top, right, bottom);
                    SkuClass sku = candidate.sku;
                    if (sku != null) {
                        boxes.add(new BoxRecord(geometry, sku.skuId, isConfident(candidate)));
                        continue;
                    }
                    throw new IllegalStateException("Required value was null.");
                }
                // The returned flags are read by position, so they must line up with afterNms,
                // which is the order the box records were built in.
                boolean[] counted = CoreUtils.computeSelectedBoxes(boxes);
                int index = 0;
                // Index overflow is checked before each use, so a wrap past Integer.MAX_VALUE
                // throws rather than reading a negative position.
                for (Object item : afterNms) {
                    int position = index;
                    index += 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ((FaceCandidate) item).countsAsFace = counted[position];
                }
            }

            ArrayList allResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(afterNms, 10));
            for (FaceCandidate candidate : (ArrayList<FaceCandidate>) afterNms) {
                SkuClass sku = candidate.sku;
                if (sku != null) {
                    // Bounds are copied into a new RectF, so callers holding the result do not
                    // share the candidate's rectangle.
                    allResults.add(new DetectionResult(
                            new RectF(candidate.bounds),
                            candidate.detectorConfidence,
                            sku.skuId,
                            sku.name,
                            candidate.classifierConfidence,
                            candidate.classifierMargin,
                            isConfident(candidate),
                            candidate.countsAsFace
                    ));
                    continue;
                }
                throw new IllegalStateException("Required value was null.");
            }
            List results = allResults;

            // Only results that are both confident and counted feed the per-SKU summaries;
            // allResults still carries every merged box.
            ArrayList trustedInputs = new ArrayList();
            for (Object element : results) {
                DetectionResult result = (DetectionResult) element;
                if (result.isConfident && result.countsAsFace) {
                    trustedInputs.add(element);
                }
            }
            // LinkedHashMap keeps buckets in the order each skuId first appears in the results.
            LinkedHashMap classBuckets = new LinkedHashMap();
            for (Object element : trustedInputs) {
                Long skuId = ((DetectionResult) element).skuId;
                Object bucket = classBuckets.get(skuId);
                if (bucket == null) {
                    bucket = new ArrayList();
                    classBuckets.put(skuId, bucket);
                }
                ((List) bucket).add(element);
            }
            ArrayList classSummaries = new ArrayList(classBuckets.size());
            for (Map.Entry bucket : (Set<Map.Entry>) classBuckets.entrySet()) {
                long skuId = ((Number) bucket.getKey()).longValue();
                List items = (List) bucket.getValue();
                // The name is taken from the last result in the bucket; every result in a bucket
                // has the same skuId.
                String skuName = ((DetectionResult) CollectionsKt.last(items)).name;
                int detections = items.size();
                double confidenceTotal = 0.0;
                for (Object item : items) {
                    confidenceTotal += (double) ((DetectionResult) item).classifierConfidence;
                }
                // Example: classifier confidences 0.9 and 0.7 give a total of 1.6, 2 detections
                // and an average of 0.8. A bucket is never empty, so the division always has a
                // positive count.
                float averageConfidence = (float) confidenceTotal / items.size();
                classSummaries.add(new ClassSummary(skuId, skuName, detections, averageConfidence));
            }
            // Summaries are reordered by SortComparator(18) before being returned.
            List summaries = CollectionsKt.sortedWith(classSummaries, new SortComparator(18));
            long latencyMs = SystemClock.elapsedRealtime() - startedAt;
            int tileCount = tiles.element;
            return new DetectionOutput(allResults, summaries, latencyMs, tileCount);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Accepts the model file only when it is a regular file whose byte length matches the
     * metadata; otherwise it logs the asset name and returns null.
     */
    public final File installedModelFile(ModelAsset asset) {
        File file = new File(config.directory, asset.asset);
        if (file.isFile() && file.length() == asset.bytes) {
            return file;
        }
        Log.e("SkuDetector", "Installed model differs from metadata: ".concat(asset.asset));
        return null;
    }

    /**
     * Builds a session with full graph optimisation. Ops run one after another, and work inside
     * each op is split over up to four threads.
     */
    public final OrtSession createSession(File modelFile) {
        // The processor count is clamped to 1..4: an 8-core device uses 4 threads and a 2-core
        // device uses 2.
        int logicalCpuCount = RangesKt.coerceIn(Runtime.getRuntime().availableProcessors(), 1, 4);
        OrtSession.SessionOptions options = new OrtSession.SessionOptions();
        OrtSession session;
        try {
            options.setOptimizationLevel(OrtSession.SessionOptions.OptLevel.ALL_OPT);
            options.setInterOpNumThreads(1);
            options.setIntraOpNumThreads(logicalCpuCount);
            session = environment.createSession(modelFile.getAbsolutePath(), options);
        } catch (Throwable error) {
            AutoCloseableKt.closeFinally(options, error);
            throw rethrow(error);
        }
        // The options are closed on both the success and failure paths, once the session has been
        // created from them.
        AutoCloseableKt.closeFinally(options, null);
        return session;
    }

    /**
     * Intersection over union of two rectangles. Example: (0,0,10,10) and (5,5,15,15) overlap 5x5
     * = 25, and the union is 100 + 100 - 25 = 175, giving about 0.143.
     */
    public static final float iou(RectF outsideLeftA, RectF rightB) {
        float overlapWidth = Math.max(0.0f, Math.min(outsideLeftA.right, rightB.right) - Math.max(outsideLeftA.left, rightB.left));
        float overlapHeight = Math.max(0.0f, Math.min(outsideLeftA.bottom, rightB.bottom) - Math.max(outsideLeftA.top, rightB.top));
        float intersection = overlapWidth * overlapHeight;
        float leftArea = outsideLeftA.width() * outsideLeftA.height();
        float rightArea = rightB.width() * rightB.height();
        float union = leftArea + rightArea - intersection;
        // Returning 0 for a non-positive union avoids dividing by zero on empty or inverted boxes.
        return union > 0.0f ? intersection / union : 0.0f;
    }

    /**
     * Letterboxes one region of the bitmap into the reusable square scratch bitmap, runs the
     * detector once and returns candidates in bitmap coordinates. The caller owns scratch, canvas,
     * pixels and tensor and reuses them across tiles.
     */
    public final ArrayList runDetector(Bitmap bitmap, Rect rect, OrtSession detector, Bitmap scratch, Canvas canvas, int[] pixels, FloatBuffer tensor, float scale) {
        try {
            float sample = (float) detectorImageSize;
            float sourceWidth = rect.width();
            float sourceHeight = rect.height();
            // Fits the longer side of the region to detectorImageSize, then applies the pass
            // scale: a 1280x720 region at size 640 gives min(0.5, 0.889) = 0.5, and with scale 0.6
            // drawScale = 0.3, so it is drawn as 384x216.
            float unscaledScale = Math.min(sample / sourceWidth, sample / sourceHeight);
            float drawScale = unscaledScale * scale;
            // Each side is at least 1 pixel, so a very thin region still draws something and the
            // mapping below never divides by a zero-sized draw.
            int width = MathKt.roundToInt(rect.width() * drawScale);
            if (width < 1) {
                width = 1;
            }
            int height = MathKt.roundToInt(rect.height() * drawScale);
            if (height < 1) {
                height = 1;
            }
            // Letterbox the source region centred on a grey square canvas.
            int left = (int) (float) Math.rint((detectorImageSize - width) / 2.0f - 0.1f);
            int top = (int) (float) Math.rint((detectorImageSize - height) / 2.0f - 0.1f);
            // The grey fill also erases whatever the previous tile left in the shared scratch
            // bitmap.
            canvas.drawColor(Color.rgb(114, 114, 114));
            RectF letterboxRect = new RectF((float) left, (float) top, (float) (left + width), (float) (top + height));
            canvas.drawBitmap(bitmap, rect, letterboxRect, bitmapPaint);

            // Reads the whole square, padding included, as packed ARGB integers in row order.
            scratch.getPixels(pixels, 0, detectorImageSize, 0, 0, detectorImageSize, detectorImageSize);
            ((Buffer) tensor).clear();
            // Writes planes in channel order (all reds, then all greens, then all blues) scaled to
            // 0..1, which is the CHW layout the tensor shape declares.
            for (int pixel : pixels) {
                tensor.put((float) Color.red(pixel) / 255.0f);
            }
            for (int pixel : pixels) {
                tensor.put((float) Color.green(pixel) / 255.0f);
            }
            for (int pixel : pixels) {
                tensor.put((float) Color.blue(pixel) / 255.0f);
            }
            ((Buffer) tensor).rewind();

            ArrayList raw = new ArrayList();
            int size = detectorImageSize;
            // Batch size is 1, so the rows read below all belong to this region.
            OnnxTensor input = OnnxTensor.createTensor(environment, tensor, new long[]{1L, 3L, (long) size, (long) size});

            Throwable detectorFailure = null;
            Throwable detectorSuppressed = null;
            try {
                // Only the first input name is used, so the model is expected to take a single
                // image input.
                String inputName = CollectionsKt.first(detector.getInputNames());
                OrtSession.Result results = detector.run(Collections.singletonMap(inputName, input));
                try {
                    OnnxValue output = results.get(0);
                    OnnxTensor outputTensor = (OnnxTensor) output;
                    long[] shape = outputTensor.getInfo().getShape();
                    // Expected rows of [left, top, right, bottom, score, class].
                    if (shape.length != 3 || shape[shape.length - 1] != 6L) {
                        throw new IllegalArgumentException("Unexpected detector output shape: " + Arrays.toString(shape));
                    }
                    // The second-to-last dimension is the number of rows; with batch 1, reading 6
                    // floats per row walks the whole output buffer in order.
                    int rowCount = (int) shape[shape.length - 2];
                    FloatBuffer detectorOutput = outputTensor.getFloatBuffer();
                    ((Buffer) detectorOutput).rewind();
                    for (int index = 0; index < rowCount; index++) {
                        float boxLeft = detectorOutput.get();
                        float boxTop = detectorOutput.get();
                        float boxRight = detectorOutput.get();
                        float boxBottom = detectorOutput.get();
                        float score = detectorOutput.get();
                        // The class is stored as a float and rounded to the nearest integer before
                        // comparison.
                        int classIndex = (int) (float) Math.rint(detectorOutput.get());
                        // The absolute-value test rejects NaN and infinite scores, since any
                        // comparison with NaN is false.
                        if (Math.abs(score) <= Float.MAX_VALUE
                                && !(score < confidenceThreshold)
                                && classIndex == targetClassIndex) {
                            // Maps detector-space coordinates back into bitmap space by removing
                            // the letterbox offset, undoing drawScale and adding the tile
                            // origin, then clamps the result to the tile.
                            float clampedLeft = RangesKt.coerceIn(rect.left + ((boxLeft - (float) left) / drawScale), rect.left, rect.right);
                            float clampedTop = RangesKt.coerceIn(rect.top + ((boxTop - (float) top) / drawScale), rect.top, rect.bottom);
                            float clampedRight = RangesKt.coerceIn(rect.left + ((boxRight - (float) left) / drawScale), rect.left, rect.right);
                            float clampedBottom = RangesKt.coerceIn(rect.top + ((boxBottom - (float) top) / drawScale), rect.top, rect.bottom);
                            RectF mappedBox = new RectF(clampedLeft, clampedTop, clampedRight, clampedBottom);
                            // Boxes must be finite and at least 2 pixels wide and tall after
                            // clamping; boxes squeezed flat against a tile edge are dropped.
                            if (Math.abs(mappedBox.left) <= Float.MAX_VALUE
                                    && Math.abs(mappedBox.top) <= Float.MAX_VALUE
                                    && Math.abs(mappedBox.right) <= Float.MAX_VALUE
                                    && Math.abs(mappedBox.bottom) <= Float.MAX_VALUE
                                    && mappedBox.width() >= 2.0f
                                    && mappedBox.height() >= 2.0f) {
                                raw.add(new FaceCandidate(mappedBox, score));
                            }
                        }
                    }
                } catch (Throwable error) {
                    // Recorded so that a failure while closing the results is attached to this
                    // error rather than replacing it.
                    detectorSuppressed = error;
                    throw error;
                } finally {
                    AutoCloseableKt.closeFinally(results, detectorSuppressed);
                }
            } catch (Throwable error) {
                detectorFailure = error;
                throw error;
            } finally {
                // The input tensor is closed on every path, after the results have been closed.
                AutoCloseableKt.closeFinally(input, detectorFailure);
            }
            return raw;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Greedy suppression within one tile, using postNmsIouThreshold uncapped. Candidates are
     * visited in SortComparator(20) order, and each is dropped if its IoU with any kept box
     * exceeds the threshold.
     */
    public final ArrayList suppressOverlaps(ArrayList items) {
        List sorted = CollectionsKt.sortedWith(items, new SortComparator(20));
        ArrayList selected = new ArrayList();
        nextCandidate:
        for (FaceCandidate candidate : (List<FaceCandidate>) sorted) {
            if (!selected.isEmpty()) {
                for (FaceCandidate kept : (ArrayList<FaceCandidate>) selected) {
                    if (iou(candidate.bounds, kept.bounds) > postNmsIouThreshold) {
                        continue nextCandidate;
                    }
                }
            }
            selected.add(candidate);
        }
        return selected;
    }

    /**
     * Reads one row of skus.size() logits per candidate and stores the best SKU, its softmax
     * probability and the gap to the runner-up on the candidate.
     */
    public final void assignClassScores(FloatBuffer scores, List candidates) {
        ((Buffer) scores).rewind();
        int classCount = skus.size();
        float[] values = new float[classCount];
        for (FaceCandidate candidate : (List<FaceCandidate>) candidates) {
            int classIndex = 0;
            // Rows are consumed in sequence, so the candidate list must be in the same order as
            // the batch rows fed to the classifier.
            for (int index = 0; index < classCount; index += 1) {
                values[index] = scores.get();
            }
            int bestIndex = -1;
            int secondIndex = -1;
            for (int index = 0; index < classCount; index += 1) {
                // Strict comparisons keep the earlier index on ties. Logits [1, 1, 0] give best 0
                // and second 1, hence a margin of 0.
                if (bestIndex == -1 || values[index] > values[bestIndex]) {
                    secondIndex = bestIndex;
                    bestIndex = index;
                } else if (secondIndex == -1 || values[index] > values[secondIndex]) {
                    secondIndex = index;
                }
            }
            // With fewer than two classes there is no runner-up, so this check fails.
            if (bestIndex < 0 || secondIndex < 0) {
                throw new IllegalStateException("Check failed.");
            }

            // Softmax over the logits, shifted by the maximum for numerical stability.
            float maxLogit = values[bestIndex];
            double expSum = 0.0;
            while (classIndex < classCount) {
                expSum += Math.exp(values[classIndex] - maxLogit);
                classIndex += 1;
            }

            // The best logit shifted by the maximum is exp(0) = 1, so its probability is simply 1
            // / expSum.
            float topProbability = (float) (1.0 / expSum);
            // Example logits [2, 1, 0]: the exponentials are 1, 0.368 and 0.135, summing to 1.503.
            // That gives a top probability of 0.665, a second of 0.245 and a margin of 0.42.
            float secondProbability = (float) (Math.exp(values[secondIndex] - maxLogit) / expSum);
            // Indexing skus directly by bestIndex relies on the contiguity check done in the
            // constructor.
            candidate.sku = (SkuClass) skus.get(bestIndex);
            candidate.classifierConfidence = topProbability;
            candidate.classifierMargin = topProbability - secondProbability;
        }
    }

    /**
     * Both the probability and the margin must reach their thresholds. A 0.6 probability with a
     * 0.05 margin fails a 0.1 margin threshold.
     */
    public final boolean isConfident(FaceCandidate candidate) {
        return candidate.classifierConfidence >= classifierConfidenceThreshold && candidate.classifierMargin >= marginThreshold;
    }

    /**
     * One detection pass: runs the detector on each tile, suppresses overlaps per tile, classifies
     * all survivors in batches, and only then appends them to out. It requires that detect() has
     * already created both sessions.
     */
    public static final void detectTiles(SkuDetector detector, Bitmap image, ArrayList out, Ref.IntRef inferenceCount, List tiles, float detectorScale) {
        try {
            OrtSession session = detector.detectorSession;
            if (session != null) {
                Bitmap scratch = Bitmap.createBitmap(detector.detectorImageSize, detector.detectorImageSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(scratch);
                int[] pixels = new int[detector.detectorImageSize * detector.detectorImageSize];
                // The scratch bitmap, pixel array and direct float buffer are allocated once per
                // pass and reused for every tile.
                FloatBuffer tensor = ByteBuffer.allocateDirect(detector.detectorImageSize * detector.detectorImageSize * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                ArrayList detectedTiles;
                try {
                    detectedTiles = new ArrayList();
                    for (Object tile : tiles) {
                        Rect tileRect = (Rect) tile;
                        // Suppression runs per tile before the lists are joined, so duplicates
                        // between tiles survive until the merge in detect().
                        CollectionsKt.addAll(detectedTiles, detector.suppressOverlaps(detector.runDetector(image, tileRect, session, scratch, canvas, pixels, tensor, detectorScale)));
                    }
                } finally {
                    // The scratch bitmap is recycled even when a tile fails, and it is not touched
                    // after this point.
                    scratch.recycle();
                }

                float[] std = detector.std;
                float[] mean = detector.mean;
                // With no candidates the classifier is never run, but the tiles are still counted.
                if (!detectedTiles.isEmpty()) {
                    OrtSession classifier = detector.classifierSession;
                    if (classifier != null) {
                        int[] cropPixels = new int[detector.classifierImageSize * detector.classifierImageSize];
                        Bitmap crop = Bitmap.createBitmap(detector.classifierImageSize, detector.classifierImageSize, Bitmap.Config.ARGB_8888);
                        try {
                            Canvas renderer = new Canvas(crop);
                            // Split the candidates into classifier batches of at most batchSize.
                            int chunkSize = detector.batchSize;
                            ArrayList chunks;
                            if (chunkSize > 0) {
                                int total = detectedTiles.size();
                                // Example: 7 candidates with batch size 3 gives 7 / 3 + 1 = 3
                                // chunks of sizes 3, 3 and 1.
                                chunks = new ArrayList(total / chunkSize + (total % chunkSize == 0 ? 0 : 1));
                                // The start >= 0 test stops the loop if adding chunkSize overflows
                                // int.
                                for (int start = 0; start >= 0 && start < total; start += chunkSize) {
                                    int count = total - start;
                                    if (chunkSize <= count) {
                                        count = chunkSize;
                                    }
                                    ArrayList chunk = new ArrayList(count);
                                    for (int offset = 0; offset < count; offset++) {
                                        chunk.add(detectedTiles.get(offset + start));
                                    }
                                    chunks.add(chunk);
                                }
                            } else {
                                throw new IllegalArgumentException("size " + chunkSize + " must be greater than zero.");
                            }
                            for (List chunk : (ArrayList<List>) chunks) {
                                // Sized for exactly this chunk: chunk size x 3 channels x size x
                                // size floats at 4 bytes each.
                                FloatBuffer input = ByteBuffer.allocateDirect(chunk.size() * 3 * detector.classifierImageSize * detector.classifierImageSize * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                                for (FaceCandidate candidate : (List<FaceCandidate>) chunk) {
                                    // A grey background fills the crop area the candidate does not
                                    // cover and hides the previous crop.
                                    renderer.drawColor(Color.rgb(124, 124, 124));
                                    RectF bounds = candidate.bounds;
                                    // Box edges are floored and ceiled to whole pixels inside the
                                    // image; left and top stay at most one pixel short of the edge
                                    // and right and bottom at least 1, so the source rectangle is
                                    // never empty.
                                    int left = RangesKt.coerceIn((int) (float) Math.floor(bounds.left), 0, image.getWidth() - 1);
                                    int top = RangesKt.coerceIn((int) (float) Math.floor(bounds.top), 0, image.getHeight() - 1);
                                    int right = RangesKt.coerceIn((int) (float) Math.ceil(bounds.right), 1, image.getWidth());
                                    int bottom = RangesKt.coerceIn((int) (float) Math.ceil(bounds.bottom), 1, image.getHeight());
                                    Rect source = new Rect(left, top, right, bottom);
                                    // Fits the longer side to the classifier size: a 50x100 crop
                                    // into 224 gives scale min(4.48, 2.24) = 2.24, drawn as
                                    // 112x224 starting at x = 56.
                                    float scale = Math.min((float) detector.classifierImageSize / (float) source.width(), (float) detector.classifierImageSize / (float) source.height());
                                    float outputWidth = (float) source.width() * scale;
                                    float outputHeight = (float) source.height() * scale;
                                    float outputLeft = ((float) detector.classifierImageSize - outputWidth) / 2.0f;
                                    float outputTop = ((float) detector.classifierImageSize - outputHeight) / 2.0f;
                                    RectF destination = new RectF(outputLeft, outputTop, outputLeft + outputWidth, outputTop + outputHeight);
                                    renderer.drawBitmap(image, source, destination, bitmapPaint);
                                    crop.getPixels(cropPixels, 0, detector.classifierImageSize, 0, 0, detector.classifierImageSize, detector.classifierImageSize);
                                    // Each channel plane is scaled to 0..1 and then normalised
                                    // with mean and std. Candidates are written one after another,
                                    // giving an NCHW batch.
                                    for (int pixel : cropPixels) {
                                        input.put(((float) Color.red(pixel) / 255.0f - mean[0]) / std[0]);
                                    }
                                    for (int pixel : cropPixels) {
                                        input.put(((float) Color.green(pixel) / 255.0f - mean[1]) / std[1]);
                                    }
                                    for (int pixel : cropPixels) {
                                        input.put(((float) Color.blue(pixel) / 255.0f - mean[2]) / std[2]);
                                    }
                                }
                                ((Buffer) input).rewind();
                                // The batch dimension equals the chunk size, so the last chunk may
                                // be smaller than batchSize.
                                OnnxTensor tensorInput = OnnxTensor.createTensor(detector.environment, input, new long[]{(long) chunk.size(), 3L, (long) detector.classifierImageSize, (long) detector.classifierImageSize});

                                Throwable classifierFailure = null;
                                Throwable tensorFailure = null;
                                try {
                                    String inputName = CollectionsKt.first(classifier.getInputNames());
                                    OrtSession.Result results = classifier.run(Collections.singletonMap(inputName, tensorInput));
                                    try {
                                        OnnxValue output = results.get(0);
                                        OnnxTensor outputTensor = (OnnxTensor) output;
                                        long[] shape = outputTensor.getInfo().getShape();
                                        // The output must have exactly one row per crop and one
                                        // column per SKU before assignClassScores reads it.
                                        if (shape.length != 2 || shape[0] != (long) chunk.size() || shape[1] != (long) detector.skus.size()) {
                                            throw new IllegalArgumentException("Unexpected classifier output shape: " + Arrays.toString(shape));
                                        }
                                        FloatBuffer scoresBuffer = outputTensor.getFloatBuffer();
                                        // Rows are assigned to candidates in chunk order, matching
                                        // the order in which their crops were written.
                                        detector.assignClassScores(scoresBuffer, chunk);
                                    } catch (Throwable error) {
                                        tensorFailure = error;
                                        throw error;
                                    } finally {
                                        AutoCloseableKt.closeFinally(results, tensorFailure);
                                    }
                                } catch (Throwable error) {
                                    classifierFailure = error;
                                    throw error;
                                } finally {
                                    AutoCloseableKt.closeFinally(tensorInput, classifierFailure);
                                }
                            }
                        } finally {
                            // The crop bitmap is released whether or not classification succeeded.
                            crop.recycle();
                        }

                        // Candidates reach out only after every chunk has been classified, so a
                        // failure in this pass adds nothing.
                        CollectionsKt.addAll(out, detectedTiles);
                        // The count grows by the number of detector runs in this pass, not by
                        // classifier batches.
                        inferenceCount.element = tiles.size() + inferenceCount.element;
                        return;
                    }
                    // Candidates exist but the classifier session is missing.
                    throw new IllegalStateException("Required value was null.");
                }
                CollectionsKt.addAll(out, detectedTiles);
                inferenceCount.element = tiles.size() + inferenceCount.element;
                return;
            }
            // Reached when the detector session has not been created or has been cleared by
            // close().
            throw new IllegalStateException("Required value was null.");
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape undeclared. Callers write throw
        // rethrow(error) so the compiler sees that branch end, although this method never returns
        // normally.
        throw (T) thrown;
    }
}
