/*
 * Chooses a window-insets animation implementation by SDK level. From API 30 the platform
 * animation is wrapped; below that, a legacy implementation keeps the type mask, interpolator and
 * duration itself.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.fendavio.app.R;

public final class WindowInsetsAnimationCompat {
    public AnimationImpl impl;

    public WindowInsetsAnimationCompat(final int typeMask, final Interpolator interpolator, final long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new ApiThirtyImpl(InsetsAnimationHelper.createAnimation(typeMask, interpolator, durationMillis));
        } else {
            impl = new LegacyImpl(typeMask, interpolator, durationMillis);
        }
    }

    public static void setCallback(final View view, final NotificationStyle callback) {
        if (Build.VERSION.SDK_INT >= 30) {
            ApiThirtyImpl.setCallback(view, callback);
        } else {
            final PathInterpolator interpolator = LegacyImpl.interpolator;
            final InsetsListener listener = new InsetsListener(view, callback);
            view.setTag(R.id.tag_window_insets_animation_callback, listener);

            // Below API 30 the listener is always stored under a view tag, but it is installed as
            // the apply-insets listener only when neither the compat dispatch tag nor an
            // apply-listener tag is present, so an existing handler is not replaced.
            if (view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
                view.setOnApplyWindowInsetsListener(listener);
            }
        }
    }
}
