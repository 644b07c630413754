/*
 * Inside an AtomicFileWriter, stores the converter's result as the attempt count and writes the
 * payload. When asked, it emits an event keyed by the payload's hash, or zero for null.
 */
package unnamed

class ProgressReportContinuation(
    private val attempt: IntRef,
    private val tracker: ProgressTracker,
    private val payload: Any?,
    private val notifyOnChange: Boolean
) {
    suspend operator fun AtomicFileWriter.invoke() {
        val converter = tracker.createConverter()
        // Written into the shared IntRef, so the event below carries this count.
        attempt.value = (converter.convertThird() as Number).toInt()
        writeTo(payload)
        if (notifyOnChange) {
            tracker.events.emit(
                ProgressEvent(
                    payload?.hashCode() ?: 0,
                    attempt.value,
                    payload
                )
            )
        }
    }
}
