/*
 * Capture callback that settles the pending requests held by a CaptureController. When a frame
 * completes or fails, it reads the request id from the frame metadata. Then, under the
 * controller's lock, it pops queued RequestSignal entries whose priority is at or below that id,
 * completing or failing each one and releasing one frameLimiter permit per entry. Both callbacks
 * do nothing when the limiter count is zero or the metadata has no id.
 */
package unnamed;

public final class CaptureCallbackAdapter implements CaptureCallback {
    public final CaptureController capture;

    @Override
    public final void onCaptureFailed(CaptureMetadata requestMetadata, long frameNumber, CaptureFailure failureReason) {
        // A zero limiter count means nothing is outstanding, so the lock is never taken.
        if (capture.frameLimiter.count != 0) {
            Number requestIdCandidate = (Integer) requestMetadata.get(CaptureKeys.REQUEST_ID);
            if (requestIdCandidate != null) {
                int priority = requestIdCandidate.intValue();
                CaptureController controller = capture;
                synchronized (controller.lock) {
                    SignalQueue queue = controller.pending;
                    // One error object, naming the framework failure reason, is shared by every
                    // request failed in this call.
                    Throwable error = new Throwable(
                            "Failed in framework level".concat(
                                    " with CaptureFailure.reason = " + failureReason.reason()
                            )
                    );

                    // The loop stops at the first entry with a higher priority. With queued
                    // priorities 3, 5 and 8 and an id of 5, it fails 3 and 5 and leaves 8 queued.
                    while (true) {
                        if (queue.isEmpty()) break;
                        RequestSignal request = (RequestSignal) queue.first();
                        if (request.priority > priority) break;

                        request.completion.fail(error);
                        Queues.removeFirst(queue);
                        capture.frameLimiter.release();
                    }
                }
            }
        }
    }

    @Override
    public final void onCaptureComplete(CaptureMetadata requestMetadata, long frameNumber, CaptureResult result) {
        if (capture.frameLimiter.count != 0) {
            Number requestIdCandidate = (Integer) requestMetadata.get(CaptureKeys.REQUEST_ID);
            if (requestIdCandidate != null) {
                int priority = requestIdCandidate.intValue();
                CaptureController controller = capture;
                synchronized (controller.lock) {
                    SignalQueue queue = controller.pending;
                    while (true) {
                        if (queue.isEmpty()) break;
                        RequestSignal request = (RequestSignal) queue.first();
                        if (request.priority > priority) break;

                        // Same draining rule as onCaptureFailed, except that each drained entry
                        // completes successfully.
                        request.completion.complete(Unit.INSTANCE);
                        Queues.removeFirst(queue);
                        capture.frameLimiter.release();
                    }
                }
            }
        }
    }

    public CaptureCallbackAdapter(CaptureController controller) {
        this.capture = controller;
    }
}
