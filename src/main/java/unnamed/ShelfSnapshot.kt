package unnamed

/**
 * One shelf photo of a recognition session: where the imported photo lies (localUri), the SKUs
 * found on it (boxes normalised to the photo's size), how long the run took in milliseconds and
 * the id (etag) of the report media it was imported as.
 */
class ShelfSnapshot(
    @JvmField val localUri: String,
    @JvmField val detections: List<Detection>,
    @JvmField val elapsedMs: Long,
    @JvmField val photoId: String
)
