// A stand-in for the picture CameraX's ImageCapture takes from the camera device, which Robolectric
// lacks: taking a picture to a file, an output stream or a MediaStore collection writes a
// 1600x1200 JPEG of shelves there (what a photo of the scene gives) and reports it saved on the caller's
// executor, or reports the write's failure as ImageCapture's file error. Active where a test or
// robolectric.properties lists it among the shadows.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

@Implements(ImageCapture.class)
public class ShadowPictureImageCapture {

    /**
     * The JPEG a photo of the scene gives: shelves (dark bands) of packs (dark edges every 40
     * pixels) in even light, sharp enough to pass the camera's picture checks.
     */
    public static byte[] pictureJpeg() {
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 160, 60));
        Canvas canvas = new Canvas(picture);
        Paint edge = new Paint();
        edge.setColor(Color.rgb(40, 30, 20));
        for (int x = 0; x < 1600; x += 40) {
            canvas.drawRect(x, 0, x + 6, 1200, edge);
        }
        for (int y = 0; y < 1200; y += 300) {
            canvas.drawRect(0, y, 1600, y + 20, edge);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                               ImageCapture.OnImageSavedCallback imageSavedCallback) {
        byte[] jpeg = pictureJpeg();
        Uri savedUri = null;
        try {
            if (outputFileOptions.getFile() != null) {
                try (OutputStream out = new FileOutputStream(outputFileOptions.getFile())) {
                    out.write(jpeg);
                }
                savedUri = Uri.fromFile(outputFileOptions.getFile());
            } else if (outputFileOptions.getOutputStream() != null) {
                OutputStream out = outputFileOptions.getOutputStream();
                out.write(jpeg);
                out.flush();
            } else {
                savedUri = outputFileOptions.getContentResolver().insert(
                        outputFileOptions.getSaveCollection(), outputFileOptions.getContentValues());
                if (savedUri == null) {
                    throw new IOException("Cannot insert the picture into " + outputFileOptions.getSaveCollection());
                }
                try (OutputStream out = outputFileOptions.getContentResolver().openOutputStream(savedUri)) {
                    out.write(jpeg);
                }
            }
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write the picture", e);
            executor.execute(() -> imageSavedCallback.onError(error));
            return;
        }
        ImageCapture.OutputFileResults results = new ImageCapture.OutputFileResults(savedUri);
        executor.execute(() -> imageSavedCallback.onImageSaved(results));
    }
}
