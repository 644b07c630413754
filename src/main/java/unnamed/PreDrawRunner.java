/*
 * Runs an action once, just before the view's next draw, then unregisters itself. It listens both
 * for pre-draw and for attach state. Attaching refreshes the stored ViewTreeObserver, and
 * detaching removes both listeners without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener,
        View.OnAttachStateChangeListener
{
    public final View view;
    public final Runnable onDrawAction;
    public ViewTreeObserver observer;

    /**
     * A null view goes to NullFailures.raise and nothing is registered.
     */
    public static void runOnNextPreDraw(@Nullable View view, @NonNull Runnable onDrawAction)
    {
        if (view != null) {
            final ViewTreeObserver observer = view.getViewTreeObserver();
            final PreDrawRunner checker = new PreDrawRunner(view, onDrawAction);

            observer.addOnPreDrawListener(checker);
            view.addOnAttachStateChangeListener(checker);
        } else {
            NullFailures.raise("view == null");
        }
    }

    public PreDrawRunner(@NonNull View view, @NonNull Runnable onDrawAction)
    {
        this.view = view;
        observer = view.getViewTreeObserver();
        this.onDrawAction = onDrawAction;
    }

    @Override
    public final boolean onPreDraw()
    {
        // A stored observer that is no longer alive cannot remove listeners, so the view's current
        // observer is used instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver()
                    .removeOnPreDrawListener(this);
        }

        view.removeOnAttachStateChangeListener(this);

        onDrawAction.run();

        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull View view)
    {
        // The tree observer can change when the view is attached, so the newer one is kept for
        // later removal.
        observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull View view)
    {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver()
                    .removeOnPreDrawListener(this);
        }

        this.view.removeOnAttachStateChangeListener(this);
    }
}
