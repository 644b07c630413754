package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.fendavio.app.camera.CameraActivity;

/**
 * Keeps the camera screen's top controls clear of the status bar and the display cutout: the
 * switch camera button and the warning banner get their layout's top margins plus the top inset.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final CameraActivity activity;
    public final int switchTopMargin;
    public final int bannerTopMargin;

    public InsetsListener(CameraActivity activity, int switchTopMargin, int bannerTopMargin) {
        this.activity = activity;
        this.switchTopMargin = switchTopMargin;
        this.bannerTopMargin = bannerTopMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        ActivityCameraBinding binding = activity.binding;
        ViewGroup.MarginLayoutParams switchParams =
                (ViewGroup.MarginLayoutParams) binding.switchCameraButton.getLayoutParams();
        switchParams.topMargin = switchTopMargin + bars.top;
        binding.switchCameraButton.setLayoutParams(switchParams);
        ViewGroup.MarginLayoutParams bannerParams =
                (ViewGroup.MarginLayoutParams) binding.banner.getLayoutParams();
        bannerParams.topMargin = bannerTopMargin + bars.top;
        binding.banner.setLayoutParams(bannerParams);
        return insets;
    }
}
