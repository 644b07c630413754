/*
 * Runnable that moves an ActionBarOverlayLayout's top action bar to one of two positions chosen by
 * kind, so one class can serve both directions when posted.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationTask implements Runnable {
    public final int kind;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimationTask(ActionBarOverlayLayout actionBarOverlayLayout, int kind) {
        this.layout = actionBarOverlayLayout;
        this.kind = kind;
    }

    // kind 0 slides the action bar back in, any other kind slides it up out of view
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
                // Any running hide-offset animation is halted first so two animators never drive
                // translationY at once. The new animator is stored so a later halt can cancel it.
                actionBarOverlayLayout.haltActionBarHideOffsetAnimations();
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = actionBarOverlayLayout.mActionBarTop.animate().translationY(0.0f).setListener(actionBarOverlayLayout.mTopAnimatorListener);
                return;
            default:
                ActionBarOverlayLayout overlayLayout = this.layout;
                overlayLayout.haltActionBarHideOffsetAnimations();
                // The height is read when the task runs, not when it is built. Translating by
                // minus that height lifts the bar by exactly its own size, so a 56px bar ends at
                // translationY -56.
                overlayLayout.mCurrentActionBarTopAnimator = overlayLayout.mActionBarTop.animate().translationY((float) (-overlayLayout.mActionBarTop.getHeight())).setListener(overlayLayout.mTopAnimatorListener);
                return;
        }
    }
}
