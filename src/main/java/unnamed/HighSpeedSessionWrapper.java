/*
 * Wraps a constrained high-speed capture session and keeps a typed reference to it, so that X can
 * hand back that session when asked for its exact class token.
 */
package unnamed;

import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.os.Handler;

public final class HighSpeedSessionWrapper
extends u8 {
    public final CameraConstrainedHighSpeedCaptureSession highSpeedSession;

    public HighSpeedSessionWrapper(w8 sessionOwner, CameraConstrainedHighSpeedCaptureSession cameraConstrainedHighSpeedCaptureSession, i00 platformInfo, Handler handler) {
        super(sessionOwner, cameraConstrainedHighSpeedCaptureSession, platformInfo, handler);
        this.highSpeedSession = cameraConstrainedHighSpeedCaptureSession;
    }

    @Override
    public final Object X(lg2 typeToken) {
        // Any token that does not equal the one e04.a.b produces for this class falls through to
        // super.X.
        if (typeToken.equals(e04.a.b(CameraConstrainedHighSpeedCaptureSession.class))) {
            return this.highSpeedSession;
        }
        return super.X(typeToken);
    }
}
