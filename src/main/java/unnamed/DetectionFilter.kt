package unnamed

/**
 * Drops the boxes that overlap a more confident box of the same SKU: keepMask(detections)[i] is
 * false when box i covers more than half (intersection over union) of a kept box of its SKU with a
 * higher classifier confidence. Only accepted detections are kept at all.
 */
object DetectionFilter {
    const val OVERLAP = 0.5f

    @JvmStatic
    fun keepMask(detections: List<Detection>): BooleanArray {
        val keep = BooleanArray(detections.size)
        val order = detections.indices.sortedByDescending { detections[it].classifierConfidence }
        for (i in order) {
            val box = detections[i]
            if (!box.accepted) continue
            keep[i] = order.none { j -> keep[j] && detections[j].skuId == box.skuId && iou(detections[j], box) > OVERLAP }
        }
        return keep
    }

    @JvmStatic
    fun iou(a: Detection, b: Detection): Float {
        val w = minOf(a.right, b.right) - maxOf(a.left, b.left)
        val h = minOf(a.bottom, b.bottom) - maxOf(a.top, b.top)
        if (w <= 0f || h <= 0f) return 0f
        val inter = w * h
        val union = (a.right - a.left) * (a.bottom - a.top) + (b.right - b.left) * (b.bottom - b.top) - inter
        return if (union <= 0f) 0f else inter / union
    }
}
