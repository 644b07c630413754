/*
 * Task run against a popup's source view. Depending on its mode, it either stops the parent from
 * intercepting touches or, when forwarding starts, cancels the view's own touch handling and marks
 * the popup as forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressTask implements Runnable {
    public final int mode;
    public final PopupBase host;

    public LongPressTask(PopupBase popupBase, int i) {
        this.mode = i;
        this.host = popupBase;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PopupBase popupBase = this.host;
        // Mode 0 only blocks parent interception; every other mode value takes the default branch.
        switch (i) {
            case 0:
                ViewParent parent = popupBase.sourceView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                popupBase.clearCallbacks();
                View targetView = popupBase.sourceView;
                // Forwarding is tried only for an enabled view that is not long-clickable, and
                // only if startForwarding returns true. Otherwise the callbacks are cleared and
                // nothing else happens.
                if (targetView.isEnabled() && !targetView.isLongClickable() && popupBase.startForwarding()) {
                    targetView.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Cancel the ongoing touch sequence on the source view
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    targetView.onTouchEvent(obtain);
                    // The event comes from the shared pool, so it is recycled once the view has
                    // handled it.
                    obtain.recycle();
                    popupBase.forwarding = true;
                    return;
                }
                return;
        }
    }
}
