/*
 * Dialog button listener bound to a CameraActivity, whose action is fixed at construction by
 * which. One value makes the click retry the camera; any other value gives up on the camera and
 * closes the activity with a success result.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.fendavio.app.camera.CameraActivity;

import java.util.Set;

public final class CameraDialogClickListener implements DialogInterface.OnClickListener {

    public final int which;

    public final CameraActivity activity;

    public CameraDialogClickListener(CameraActivity cameraActivity, int which) {
        this.which = which;
        this.activity = cameraActivity;
    }

    /**
     * The button index is ignored. which 0 retries startCamera. Any other value sets outputMode
     * to -1, returns RESULT_OK and finishes the activity.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (this.which) {
            case 0:
                CameraActivity cameraActivity = this.activity;
                Set set = CameraActivity.blockingIssues;
                cameraActivity.startCamera();
                break;
            default:
                CameraActivity cameraActivity2 = this.activity;
                Set set2 = CameraActivity.blockingIssues;
                // outputMode is set before setResult and finish, so the activity already holds -1
                // when it finishes.
                cameraActivity2.outputMode = -1;
                cameraActivity2.setResult(Activity.RESULT_OK);
                cameraActivity2.finish();
                break;
        }
    }
}
