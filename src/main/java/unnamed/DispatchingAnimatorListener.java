/*
 * Animator update listener whose behaviour depends on kind, with target and data cast to the types
 * that kind expects. Kind 0 applies the animated float as elevation to an ElevatedShapeDrawable,
 * and also to the app bar's D0 drawable when that is one. Every other kind invalidates an
 * indicator drawable, but only when its progress style allows animation, its mode is nonzero and
 * the drawable is visible.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class DispatchingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public DispatchingAnimatorListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                ElevatedShapeDrawable material = (ElevatedShapeDrawable) data;
                int i = AppBarLayout.H0;
                // For kind 0 the animator must produce Float values, or this cast fails.
                float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
                material.applyElevation(floatValue);
                Drawable drawable = appBarLayout.D0;
                if (drawable instanceof ElevatedShapeDrawable) {
                    ((ElevatedShapeDrawable) drawable).applyElevation(floatValue);
                }
                // If x0 or y0 has any element, the update ends by throwing what
                // IteratorUtils.unexpectedElement returns, so both collections must be empty when
                // kind is 0.
                Iterator it = appBarLayout.x0.iterator();
                if (it.hasNext()) {
                    throw IteratorUtils.unexpectedElement(it);
                }
                Iterator it2 = appBarLayout.y0.iterator();
                if (it2.hasNext()) {
                    throw IteratorUtils.unexpectedElement(it2);
                }
                return;
            default:
                IndicatorDrawable indicator = (IndicatorDrawable) target;
                ProgressStyle progressStyle = (ProgressStyle) data;
                // The checks short-circuit, so mode and visibility are not looked at when
                // shouldAnimate(true) returns false.
                if (!progressStyle.shouldAnimate(true) || progressStyle.mode == 0 || !indicator.isVisible()) {
                    return;
                }
                indicator.invalidateSelf();
                return;
        }
    }
}
