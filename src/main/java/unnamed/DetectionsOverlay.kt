/*
 * A Coil Transformation that strokes each detection's box onto a mutable ARGB_8888 copy of the
 * loaded bitmap. It scales the 0..1 coordinates by the copy's width and height.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import coil.size.Size
import coil.transform.Transformation

/**
 * Draws the detections' boxes (normalised to the photo) over the shelf photo: accepted ones green,
 * the others orange.
 */
class DetectionsOverlay(val detections: List<Detection>) : Transformation {
    /**
     * The key is built from the list's hashCode, so equal detection lists share a cached result.
     */
    override val cacheKey: String = "detections:" + detections.hashCode()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = input.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(output)
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            // For example, a 1200 px wide copy gets a 4 px stroke, and narrow images get at least
            // 2 px.
            strokeWidth = maxOf(2f, output.width / 300f)
        }
        for (d in detections) {
            paint.color = if (d.accepted) NormalizedRects.COLOR_GREEN else NormalizedRects.COLOR_ORANGE
            canvas.drawRect(d.left * output.width, d.top * output.height, d.right * output.width, d.bottom * output.height, paint)
        }
        return output
    }
}
