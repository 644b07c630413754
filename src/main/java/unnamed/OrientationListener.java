package unnamed;

import android.view.OrientationEventListener;
import android.view.Surface;

import androidx.camera.core.ImageCapture;

import com.fendavio.app.camera.CameraActivity;

/**
 * Turns the captured picture with the phone: the camera screen itself stays in one orientation, so
 * the capture's target rotation follows the device's physical orientation.
 */
public final class OrientationListener extends OrientationEventListener {
    public final CameraActivity activity;

    public OrientationListener(CameraActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        int rotation;
        if (orientation >= 45 && orientation < 135) {
            rotation = Surface.ROTATION_270;
        } else if (orientation >= 135 && orientation < 225) {
            rotation = Surface.ROTATION_180;
        } else if (orientation >= 225 && orientation < 315) {
            rotation = Surface.ROTATION_90;
        } else {
            rotation = Surface.ROTATION_0;
        }
        ImageCapture imageCapture = activity.cameraHelper;
        if (imageCapture != null) {
            imageCapture.setTargetRotation(rotation);
        }
    }
}
