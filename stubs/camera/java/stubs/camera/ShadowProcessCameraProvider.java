// A stand-in for the device camera behind CameraX's ProcessCameraProvider (the app's own camera,
// com.fendavio.app.camera.CameraActivity): CameraX can't start under Robolectric, which has no camera
// device. This shadow hands out the provider at once, and binding use cases to a lifecycle gives a
// StandInCamera instead of opening a device; the preview stays empty. Pictures come from
// ShadowPictureImageCapture. Active where a test or robolectric.properties lists it among the shadows.
package stubs.camera;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(ProcessCameraProvider.class)
public class ShadowProcessCameraProvider {

    @Implementation
    protected static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ProcessCameraProvider provider = ReflectionHelpers.getStaticField(ProcessCameraProvider.class, "sAppInstance");
        return Futures.immediateFuture(provider);
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        return new StandInCamera();
    }

    @Implementation
    protected void unbindAll() {
    }
}
