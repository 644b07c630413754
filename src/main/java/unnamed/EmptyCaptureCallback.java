/*
 * CaptureCallback that declares nothing beyond a no-argument constructor.
 */
package unnamed;

public final class EmptyCaptureCallback implements CaptureCallback {
    public EmptyCaptureCallback() {
    }
}
