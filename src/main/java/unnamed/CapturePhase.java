/*
 * Three ordered phases: before, during and after a main capture.
 */
package unnamed;

public enum CapturePhase {
    PRE_CAPTURE,
    MAIN_CAPTURE,
    POST_CAPTURE;

    CapturePhase() {
    }
}
