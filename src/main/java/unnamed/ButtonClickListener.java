/*
 * Handles taps on the camera screen, choosing its behaviour by action. Capture records the quality
 * issues present at that moment, writes the photo into the output Uri from the activity's intent
 * and reports back through activity.onImageSaved. Save checks the recorded issues against the
 * blocking set before finishing with RESULT_OK. Switch and retry both end in startCamera. Every
 * branch reads and writes the activity's fields directly, so the save check sees whatever the last
 * capture stored in currentIssues.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.content.ContextCompat;

import com.fendavio.app.R;
import com.fendavio.app.camera.CameraActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * The camera screen's buttons; action picks the button: 0 capture, 1 switch camera, 2 save, 3
 * retry.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final CameraActivity activity;
    /**
     * Any value other than 0, 1 or 2, not only 3, falls to the default branch and restarts the
     * camera.
     */
    public final int action;

    public ButtonClickListener(CameraActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Takes the picture into the output Uri the caller gave; nothing happens before
                // the capture use case is bound.
                ImageCapture imageCapture = activity.cameraHelper;
                if (imageCapture == null) {
                    return;
                }
                Parcelable output = activity.getIntent().getParcelableExtra("output");
                // A missing extra or one that is not a Uri leaves nothing to write into, so the
                // tap is ignored.
                Uri uri = output instanceof Uri ? (Uri) output : null;
                if (uri == null) {
                    return;
                }
                // The issues seen at the moment of capture: the preview's blocking issues, motion
                // and the shelf angle, as the warning banner shows them.
                java.util.LinkedHashSet captured = new java.util.LinkedHashSet(activity.pendingIssues);
                if (activity.motionDetected) {
                    captured.add(QualityIssue.MOTION);
                }
                if (activity.shelfAngleDetected) {
                    captured.add(QualityIssue.SHELF_ANGLE);
                }
                activity.currentIssues = captured;
                activity.isCaptured = true;
                OutputStream stream;
                try {
                    stream = activity.getContentResolver().openOutputStream(uri);
                } catch (FileNotFoundException e) {
                    Log.e("CameraXApp", "Photo capture failed: " + e.getMessage(), e);
                    return;
                }
                ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(stream).build();
                // Both callbacks run on the main executor. The stream opened here is closed
                // whether the save succeeds or fails.
                imageCapture.takePicture(options, ContextCompat.getMainExecutor(activity), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        close(stream);
                        activity.onImageSaved(uri);
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        close(stream);
                        Log.e("CameraXApp", "Photo capture failed: " + exception.getMessage(), exception);
                    }
                });
                return;
            }
            case 1:
                // Anything but the default back selector, including null, becomes the back camera.
                // So the first tap from an unset selector picks the back camera, and startCamera
                // then uses the new one.
                activity.qualityTracker = CameraSelector.DEFAULT_BACK_CAMERA.equals(activity.qualityTracker)
                        ? CameraSelector.DEFAULT_FRONT_CAMERA
                        : CameraSelector.DEFAULT_BACK_CAMERA;
                activity.startCamera();
                return;
            case 2: {
                // A picture with a blocking issue asks first: retake (startCamera) or keep it.
                QualityIssue blocking = null;
                // Issues are checked in priority order, so the dialog names the first issue that
                // is both blocking and present. For example, if motion and shelf angle were both
                // present and blocking, the dialog shows whichever comes first in
                // issuesByPriority.
                Iterator iterator = CameraActivity.issuesByPriority.iterator();
                while (iterator.hasNext()) {
                    QualityIssue issue = (QualityIssue) iterator.next();
                    if (CameraActivity.blockingIssues.contains(issue) && activity.currentIssues.contains(issue)) {
                        blocking = issue;
                        break;
                    }
                }
                if (blocking != null) {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.camera_quality_dialog_title)
                            .setMessage(CameraActivity.getIssueMessageId(blocking))
                            .setPositiveButton(R.string.camera_retry, new CameraDialogClickListener(activity, 0))
                            .setNegativeButton(R.string.camera_save_anyway, new CameraDialogClickListener(activity, 1))
                            .show();
                    return;
                }
                // -1 marks the picture as kept (onDestroy leaves the file).
                activity.outputMode = -1;
                // The result carries no intent data, so the caller reads the photo from the Uri it
                // passed in.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            default:
                activity.startCamera();
                return;
        }
    }

    /**
     * A null stream is skipped and a close failure is only logged. So in the success callback,
     * onImageSaved still runs after closing.
     */
    static void close(OutputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            Log.e("CameraXApp", "Cannot close the picture", e);
        }
    }
}
