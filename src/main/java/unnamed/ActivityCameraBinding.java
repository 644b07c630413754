package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_camera that CameraActivity binds (it looks them up and fills this in
 * itself): the warning banner with its icon and text, the capture, retry, save and switch camera
 * buttons, the preview and the flipper between the capture controls and the retry/save controls.
 */
public final class ActivityCameraBinding implements ViewBinding {
    public ConstraintLayout root;
    public LinearLayout banner;
    public ImageView warningIcon;
    public TextView warningText;
    public ImageButton captureButton;
    public MaterialButton retryButton;
    public MaterialButton saveButton;
    public MaterialButton switchCameraButton;
    public PreviewView viewFinder;
    public ViewFlipper viewFlipper;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
