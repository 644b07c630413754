package com.fendavio.app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ViewFlipper;
import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * The app's camera, opened as the SKU screen's launchCamera opens it (a content Uri of the app's
 * FileProvider as "output"), takes the picture under the stubs/camera stand-in, checks it and returns it.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** The intent of ReportSkuTaskFragment.launchCamera. */
    static Intent launchCamera(File picture) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.allowCamera(app);
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", picture);
        return new Intent(app, CameraActivity.class).putExtra("output", uri).addFlags(3);
    }

    static File newPicture() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "media");
        dir.mkdirs();
        return new File(dir, "shelf_recognition_" + System.nanoTime() + ".jpg");
    }

    /** Captures with the shutter and waits for the picture's check to end. */
    static CameraActivity capture(ActivityController<CameraActivity> controller) throws InterruptedException {
        CameraActivity camera = controller.get();
        AppRun.waitFor("the camera bound", () -> camera.cameraHelper != null);
        camera.findViewById(R.id.image_capture_button).performClick();
        AppRun.waitFor("the picture checked", () -> camera.isCaptured && !camera.checkingQuality
                && ((ViewFlipper) camera.binding.viewFlipper).getDisplayedChild() == 1);
        return camera;
    }

    // One test: FileProvider keeps its roots per authority for the process, and each Robolectric test has
    // another data directory.
    @Test
    public void theShutterWritesThePictureWhereTheCallerAskedRetryRetakesItAndSaveReturnsIt() throws Exception {
        File picture = newPicture();
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, launchCamera(picture)).setup();
        CameraActivity camera = capture(controller);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getPath(), bounds);
        assertTrue("a JPEG was written to the caller's file", bounds.outWidth > 0);

        camera.findViewById(R.id.retry).performClick();
        AppRun.waitFor("the preview again", () -> ((ViewFlipper) camera.binding.viewFlipper).getDisplayedChild() == 0);
        assertFalse(camera.isFinishing());
        capture(controller);

        camera.findViewById(R.id.save_iamge).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
        controller.pause().stop().destroy();
        assertTrue("a kept picture stays", picture.exists());
    }
}
