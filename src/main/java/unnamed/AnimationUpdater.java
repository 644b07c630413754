/*
 * Updates one animated target per animation frame, with kind choosing the branch and target cast
 * to that branch's type, so a mismatched pair throws ClassCastException on the first frame. Kinds
 * 0, 1, 3 and the default read the animated value as a Float, and kind 2 ignores it. Kind 0
 * forwards the value to the bottom sheet's slide listener when one is set. Kind 1 fades both icons
 * together, kind 2 only asks the drawable to redraw, kind 3 hands the value to A1's m, and the
 * default scales a TextView evenly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public AnimationUpdater(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                SlideListener slideListener = bottomSheetBehavior.n0;
                if (slideListener != null) {
                    slideListener.onSlide(floatValue);
                    break;
                }
                break;
            case 1:
                // A fraction is mapped to the 0–255 alpha range and truncated by the cast, so 0.5f
                // gives 127.5 and then 127, and 1.0f gives 255.
                int floatValue2 = (int) (((Float) animation.getAnimatedValue()).floatValue() * 255.0f);
                IndicatorHolder indicatorHolder = (IndicatorHolder) obj;
                indicatorHolder.startIcon.setAlpha(floatValue2);
                indicatorHolder.endIcon.setAlpha(floatValue2);
                // Redraws the owning view once, after both icon alphas are set.
                indicatorHolder.view.invalidate();
                break;
            case 2:
                InvalidatingDrawable invalidatingDrawable = (InvalidatingDrawable) obj;
                invalidatingDrawable.invalidateSelf();
                break;
            case 3:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                float floatValue3 = ((Float) animation.getAnimatedValue()).floatValue();
                textInputLayout.A1.m(floatValue3);
                break;
            // Covers every kind other than 0 to 3.
            default:
                float floatValue4 = ((Float) animation.getAnimatedValue()).floatValue();
                TextView textView = (TextView) obj;
                textView.setScaleX(floatValue4);
                textView.setScaleY(floatValue4);
                break;
        }
    }
}
