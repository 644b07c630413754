/*
 * Abstract base for drawing progress along a path. Subclasses supply the drawing, sizing and reset
 * steps. This class owns a path, a scratch path, a PathMeasure tied to that path, a transform
 * matrix and the style passed in, and computeAngle turns a point into a direction in degrees.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

public abstract class PathProgressRenderer {
    public final Path path = new Path();
    public final Path scratchPath = new Path();
    /**
     * Must stay below path: field initializers run in declaration order, so moving this line above
     * would pass a null path.
     */
    public final PathMeasure pathMeasure = new PathMeasure(this.path, false);
    public final Matrix matrix;
    public final ProgressStyle style;

    public abstract void drawArc(Canvas canvas, Paint paint, float startAngle, float sweep, int segmentIndex, int totalSegments, int strokeWidth);
    public abstract void drawLabel(int angle, int index, Canvas canvas, Paint paint);
    public abstract void drawProgress(Canvas canvas, Rect rect, float progress, boolean isDragging, boolean isLoading);
    public abstract int getHeight();
    public abstract int getWidth();
    public abstract void drawTick(Canvas canvas, Paint paint, ProgressStep step, int index);
    public abstract void reset();

    /**
     * Computes atan2(y, x) in degrees, from -180 to 180, measured from the positive x axis. Index
     * 0 is x and index 1 is y, so the array needs at least two elements. Example: (0, 1) gives 90
     * and (-1, 0) gives 180.
     */
    public static float computeAngle(float[] touchCoords) {
        return (float) Math.toDegrees(Math.atan2(touchCoords[1], touchCoords[0]));
    }

    public PathProgressRenderer(ProgressStyle style) {
        this.style = style;
        this.matrix = new Matrix();
    }
}
