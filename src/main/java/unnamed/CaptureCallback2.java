/*
 * Turns capture listener callbacks into the outcome of one RequestHolder. Completion settles it
 * with null, while failure and abort settle it with coded errors.
 */
package unnamed;

public final class CaptureCallback2 implements CaptureListener {
    public final RequestHolder callback;

    public CaptureCallback2(RequestHolder requestHolder) {
        this.callback = requestHolder;
    }

    @Override // unnamed.CaptureListener
    public final void onFailed(RequestMetadata request, long frameNumber, FailureInfo failure) {
        // Code 2 marks a failed capture, and the message carries the failure reason.
        this.callback.fail(new CodedException(2, "Capture request failed with reason " + failure.getReason(), null));
    }

    @Override // unnamed.CaptureListener
    public final void onAborted(AbortedRequest abortedRequest) {
        // Throws NullPointerException on a null aborted request before the holder is touched.
        abortedRequest.getClass();
        this.callback.fail(new CodedException(3, "Capture request is cancelled because camera is closed", null));
    }

    @Override // unnamed.CaptureListener
    public final void onCompleted(RequestMetadata request, long frameNumber, FrameInfo frameInfo) {
        this.callback.complete(null);
    }
}
