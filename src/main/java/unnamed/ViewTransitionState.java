/*
 * Mutable record of one view's transition bookkeeping: its animator, transition name, visibility
 * mode, window id and owning transition.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewTransitionState {

    public Animator animator;

    public String transitionName;

    public c15 visibilityMode;

    public View view;

    public WindowId windowId;

    public u05 transition;
}
