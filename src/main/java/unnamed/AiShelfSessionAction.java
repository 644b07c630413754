package unnamed;

import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import androidx.core.content.ContextCompat;

/**
 * What the AI shelf check's new-session buttons run once a replaced session is confirmed: 0 takes
 * the session's first photo with the camera (asking for the permission first, as the add-photo
 * button does), 1 picks it from the gallery.
 */
public final class AiShelfSessionAction implements Runnable {
    public final AiShelfTaskFragment fragment;
    public final int action;

    public AiShelfSessionAction(AiShelfTaskFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) {
            fragment.sessionMode = FileRequestInfo.NEW_SESSION;
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
                fragment.launchShelfCamera();
            } else {
                fragment.galleryLauncher.launch("android.permission.CAMERA");
            }
        } else {
            fragment.pickShelfPhoto();
        }
    }
}
