/*
 * Shrinks a view as back-gesture progress grows and animates it back afterwards. updateProgress
 * passes progress through the inherited interpolator and scales the view down by at most a fixed
 * pixel distance per axis, anchored at its bottom edge, while counter-scaling each child
 * vertically; createResetAnimator returns all of these scales to 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.fendavio.app.R;

public final class BackProgressAnimator extends BackProgressBase {
    /**
     * Maximum horizontal shrink in pixels, from a dimension resource; updateProgress divides it by
     * the view width to get a scale fraction.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createResetAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.view, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(this.view, View.SCALE_Y, 1.0f));
        if (this.view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) this.view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new ProgressInterpolator(1));
        return animatorSet;
    }

    public final void updateProgress(float f) {
        float interpolation = this.interpolator.getInterpolation(f);
        float width = this.view.getWidth();
        float height = this.view.getHeight();
        // An unmeasured view has zero size, and dividing by it below would give an infinite or NaN
        // scale.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // E.g. a 24 px limit on a 300 px wide view gives 0.08, so full progress leaves scaleX at
        // 0.92.
        float f2 = this.maxScaleXDistance / width;
        float f3 = this.maxScaleYDistance / height;
        float lerp = LerpUtils.lerp(0.0f, f2, interpolation);
        float lerp2 = LerpUtils.lerp(0.0f, f3, interpolation);
        float f4 = 1.0f - lerp;
        float f5 = 1.0f - lerp2;
        if (Float.isNaN(f4) || Float.isNaN(f5)) {
            return;
        }
        this.view.setScaleX(f4);
        // Pivot on the bottom edge so the view shrinks toward its bottom.
        this.view.setPivotY(height);
        this.view.setScaleY(f5);
        if (this.view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) this.view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // Pivot is the parent's top edge in child coordinates, and the child's Y scale is
                // scaleX/scaleY, so parent times child equals scaleX: 0.92/0.96 under a parent at
                // 0.96 gives 0.92.
                childAt.setPivotY(-childAt.getTop());
                childAt.setScaleY(f5 == 0.0f ? 1.0f : f4 / f5);
            }
        }
    }
}
