package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.fendavio.app.camera.CameraActivity;

import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Checks a saved picture's quality on the camera executor: the picture, read back from its Uri at
 * most 640 pixels on its longer side, goes through the image checks (too dark, overexposed,
 * blurred), added to the motion and shelf-angle issues seen at capture. The result reaches the
 * screen only while no later capture or restart has begun (retryCount unchanged).
 */
public final class CaptureTask implements Runnable {
    public static final int MAX_SIDE = 640;

    public final Set retryIssues;
    public final CameraActivity activity;
    public final Uri uri;
    public final int retryCount;

    public CaptureTask(Set retryIssues, CameraActivity activity, Uri uri, int retryCount) {
        this.retryIssues = retryIssues;
        this.activity = activity;
        this.uri = uri;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        LinkedHashSet issues = new LinkedHashSet(retryIssues);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                bitmap.recycle();
                byte[] luminance = new byte[pixels.length];
                for (int i = 0; i < pixels.length; i++) {
                    int pixel = pixels[i];
                    luminance[i] = (byte) ((299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000);
                }
                issues.addAll(TaskRuleUtils.detectImageIssues(luminance, width, height));
            }
        } catch (Exception e) {
            Log.e("CameraXApp", "Picture quality check failed", e);
        }
        activity.runOnUiThread(() -> {
            if (activity.retryCount != retryCount) {
                return;
            }
            activity.currentIssues = issues;
            activity.displayedIssues = issues;
            activity.checkingQuality = false;
            activity.updateWarningBanner();
        });
    }
}
