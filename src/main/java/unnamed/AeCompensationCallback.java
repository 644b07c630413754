/*
 * Completes a shared result with 0 once a finished capture reports an exposure compensation of 0
 * and, when the AE state is reported, an AE state that has settled. Each completed frame is
 * checked on its own, and frames that fail the test are ignored.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class AeCompensationCallback implements CaptureListener {
    public final CompletableResult result;

    public AeCompensationCallback(CompletableResult completableResult) {
        this.result = completableResult;
    }

    @Override // unnamed.CaptureListener
    public final void onCaptureCompleted(CaptureRequestInfo requestInfo, long j, CaptureFrame frame) {
        FrameMetadata metadata = frame.metadata;
        CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AE_STATE;
        Integer num2 = metadata.captureResult.get(key);
        CaptureResult.Key<Integer> key2 = CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION;
        Integer num3 = metadata.captureResult.get(key2);
        if (num2 == null || num3 == null) {
            // With no AE state, a compensation of exactly 0 is enough to complete; a missing
            // compensation always returns.
            if (num3 == null || num3.intValue() != 0) {
                return;
            }
        } else {
            // AE states 2, 3 and 4 are converged, locked and flash-required; any other state, or a
            // nonzero compensation, waits for a later frame.
            if ((num2.intValue() != 2 && num2.intValue() != 3 && num2.intValue() != 4) || num3.intValue() != 0) {
                return;
            }
        }
        ResultSink resultSink = this.result;
        resultSink.complete(Integer.valueOf(0));
    }
}
