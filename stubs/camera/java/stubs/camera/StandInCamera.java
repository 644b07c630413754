// The camera ShadowProcessCameraProvider binds: no device behind it, so it has no controls, no
// information and no extended configuration (tap-to-focus has nothing to focus).
package stubs.camera;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;

public class StandInCamera implements Camera {
    @Override
    public CameraControl getCameraControl() {
        return null;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return null;
    }

    @Override
    public CameraConfig getExtendedConfig() {
        return null;
    }
}
