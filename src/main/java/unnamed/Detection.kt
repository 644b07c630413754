package unnamed

import java.io.Serializable

/**
 * One SKU found on a shelf photo: its box in the photo's pixels, the SKU the classifier named, how
 * sure it was, and whether the detection was accepted.
 */
data class Detection(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val skuId: Long,
    val classifierConfidence: Float,
    val accepted: Boolean
) : Serializable
