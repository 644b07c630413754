/*
 * Draws detection boxes and SKU labels over a decoded image and returns a new DecodeResult. invoke
 * first gets a Bitmap, reusing the drawable's own bitmap when its config is supported. For each
 * marker, it then copies the current bitmap onto a fresh one and draws that marker's boxes, so
 * overlays from later markers stack on earlier ones. The original sampling flag, data source and
 * cache key are carried into the result.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class WatermarkBitmapJob(
    private val overlayBuilder: ImageInterceptor,
    private val imageHolder: DecodeResult,
    private val drawParams: DecodeOptions,
    private val markers: List<BoxOverlay>,
    private val scheduler: ImageEventListener,
    private val contextHolder: LoadRequest,
) {
    suspend operator fun invoke(scope: TaskScope): DecodeResult {
        val drawable = imageHolder.drawable
        var bitmap: Bitmap
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
            // A null config is treated as ARGB_8888. Unsupported configs are redrawn using
            // drawParams.
            if (!BitmapConfigs.supported.contains(bitmap.config ?: Bitmap.Config.ARGB_8888)) {
                bitmap = DrawableBitmaps.toBitmap(
                    drawable,
                    drawParams.config,
                    drawParams.size,
                    drawParams.scale,
                    drawParams.allowInexact,
                )
            }
        } else {
            bitmap = DrawableBitmaps.toBitmap(
                drawable,
                drawParams.config,
                drawParams.size,
                drawParams.scale,
                drawParams.allowInexact,
            )
        }
        for (index in 0 until markers.size) {
            val marker = markers[index]
            val width = bitmap.width
            val height = bitmap.height
            // A new bitmap is made for each marker, so the bitmap it was copied from is left
            // untouched.
            val overlayBitmap = Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            val canvas = Canvas(overlayBitmap)
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
            val w = overlayBitmap.width.toFloat()
            val h = overlayBitmap.height.toFloat()
            val boxes = marker.boxes
            val longestSide = max(w, h)
            // Sizes scale with the longest side and are clamped. A 1920 px side gives stroke 6 and
            // text 40, while a 640 px side gives stroke 3 (raised from 2) and text 24 (raised from
            // about 13.3).
            val strokeWidth = (longestSide / 320.0f).coerceIn(3.0f, 14.0f)
            val textSize = (longestSide / 48.0f).coerceIn(24.0f, 72.0f)
            val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            boxPaint.style = Paint.Style.STROKE
            boxPaint.strokeWidth = strokeWidth
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = Color.WHITE
            textPaint.textSize = textSize
            textPaint.typeface = Typeface.DEFAULT_BOLD
            val labelPaint = Paint()
            labelPaint.style = Paint.Style.FILL
            val tracked = boxes.map { box ->
                TrackedBox(NormalizedRect(box.left, box.top, box.right, box.bottom), box.sku, box.active)
            }
            // flagged is indexed like boxes, because tracked is built from boxes in the same
            // order.
            val flagged = BoxChecks.flagged(tracked)
            boxes.forEachIndexed { boxIndex, box ->
                val rect = RectF(box.left * w, box.top * h, box.right * w, box.bottom * h)
                val color = if (!box.active) {
                    OverlayColors.INACTIVE
                } else if (flagged[boxIndex]) {
                    OverlayColors.FLAGGED
                } else {
                    OverlayColors.ACTIVE
                }
                boxPaint.color = color
                // Inactive boxes are drawn semi-transparent and get no label.
                boxPaint.alpha = if (box.active) 255 else 140
                canvas.drawRect(rect, boxPaint)
                if (box.active) {
                    // Confidence is a fraction, so 0.873 prints as 87%.
                    val label = "SKU " + box.sku + " " + (box.confidence * 100.0f).roundToInt() + "%"
                    val labelWidth = textPaint.measureText(label)
                    // Keep the label inside the image when the box touches the top edge
                    val baseline = max(rect.top, textSize)
                    labelPaint.color = color
                    labelPaint.alpha = 220
                    val left = rect.left
                    // The label background runs from one text size above the baseline to one
                    // stroke below it. Its right edge is capped at the image width.
                    canvas.drawRect(
                        left,
                        baseline - textSize,
                        min(2.0f * strokeWidth + (labelWidth + left), w),
                        baseline + strokeWidth,
                        labelPaint,
                    )
                    canvas.drawText(label, rect.left + strokeWidth, baseline, textPaint)
                }
            }
            bitmap = overlayBitmap
            // Cancellation is checked after each marker, so a cancelled job stops between markers.
            JobChecks.ensureActive(scope.scopeContext())
        }

        return DecodeResult(
            BitmapDrawable(contextHolder.context.resources, bitmap),
            imageHolder.isSampled,
            imageHolder.dataSource,
            imageHolder.cacheKey,
        )
    }
}
