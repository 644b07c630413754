/*
 * Draws a line to (lineX, lineY) in untransformed coordinates by undoing the matrix around lineTo
 * and reapplying it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathLineOp extends PathOperation {
    public float lineX;
    public float lineY;

    @Override
    public final void apply(final Matrix matrix, final Path path) {
        final Matrix inverse = this.tempMatrix;
        // tempMatrix is reused as the inverse buffer, so no matrix is allocated per call.
        matrix.invert(inverse);
        path.transform(inverse);
        float x = this.lineX;
        float y = this.lineY;
        path.lineTo(x, y);
        path.transform(matrix);
    }
}
