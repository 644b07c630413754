// A stand-in for the device camera behind android.hardware.Camera (the SmartMerch camera module's
// capture): Robolectric's ShadowCamera hands the picture callback an empty array; this one hands it
// a plain 1600x1200 JPEG, as a back camera mounted at 90 degrees would. Where no camera was added
// with ShadowCamera.addCameraInfo, it reports that one back camera.
// Active where a test or robolectric.properties lists it among the shadows.
package stubs.hardwarecamera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    private static boolean noneAdded() {
        return ShadowCamera.getNumberOfCameras() == 0;
    }

    @Implementation
    protected static int getNumberOfCameras() {
        return noneAdded() ? 1 : ShadowCamera.getNumberOfCameras();
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        if (noneAdded()) {
            cameraInfo.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            cameraInfo.orientation = 90;
            cameraInfo.canDisableShutterSound = true;
            return;
        }
        ShadowCamera.getCameraInfo(cameraId, cameraInfo);
    }

    /** The JPEG a photo of the scene gives. */
    public static byte[] pictureJpeg() {
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 160, 60));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(pictureJpeg(), camera);
        }
    }
}
