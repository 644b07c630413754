/*
 * Runs when an animator finishes: it ends the container's view transition for the animated view,
 * optionally passes the operation's final state to StringConcat.applyState, then completes the
 * effect. The constructor only stores its five arguments, and all work happens in onAnimationEnd.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public AnimationEndListener(EffectsController animatorControllerInfo, View viewToAnimate, boolean useLayerForAnimation, EffectOperation operation, AnimationEffect effect) {
        this.transition = animatorControllerInfo;
        this.view = viewToAnimate;
        this.useHardwareLayer = useLayerForAnimation;
        this.operation = operation;
        this.completionSignal = effect;
    }

    public final EffectsController transition;

    public final View view;

    public final boolean useHardwareLayer;

    public final EffectOperation operation;

    public final AnimationEffect completionSignal;

    @Override
    public final void onAnimationEnd(Animator anim) {
        // Dereferences anim so that a null argument fails here with a NullPointerException.
        anim.getClass();
        ViewGroup viewGroup = this.transition.container;
        View view = this.view;
        viewGroup.endViewTransition(view);
        boolean useLayer = this.useHardwareLayer;
        EffectOperation currentOperation = this.operation;
        // The final state is passed on only when useHardwareLayer was set at construction.
        if (useLayer) {
            int i = currentOperation.finalState;
            View viewToAnimate = view;
            viewToAnimate.getClass();

            StringConcat.applyState(viewToAnimate, i);
        }
        // Completion is signalled after the transition has ended and any state has been applied.
        this.completionSignal.complete();
        if (FragmentLogging.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + currentOperation + " has ended.");
        }
    }
}
