package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/**
 * Views of the tech info screen (layout techinfo_layout): the DPI slider and its apply button, the
 * database buttons with their progress bar, the info text and the app camera switch.
 */
public final class TechInfoBinding implements ViewBinding {
    public final ScrollView root;
    public final Button applyDpi;
    public final AppCompatButton clearDb;
    public final Slider dpiSlider;
    public final ProgressBar progressBar;
    public final AppCompatButton saveDb;
    public final TextView techInfo;
    public final CheckBox useAppCamera;

    public TechInfoBinding(ScrollView root, Button applyDpi, AppCompatButton clearDb, Slider dpiSlider,
                           ProgressBar progressBar, AppCompatButton saveDb, TextView techInfo, CheckBox useAppCamera) {
        this.root = root;
        this.applyDpi = applyDpi;
        this.clearDb = clearDb;
        this.dpiSlider = dpiSlider;
        this.progressBar = progressBar;
        this.saveDb = saveDb;
        this.techInfo = techInfo;
        this.useAppCamera = useAppCamera;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
