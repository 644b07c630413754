/*
 * Runs one of several callbacks when back is invoked. The int type given at construction decides
 * how the stored target is cast and which of its methods runs.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int type;
    public final Object target;

    public BackCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onBackInvoked() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((BackNavigable) target).navigateBack();
                break;
            case 1:
                ((BackActionHandler) target).handleBack();
                break;
            case 2:
                ((EnabledChangeListener) target).onEnabledChanged();
                break;
            // Any type other than 0, 1 or 2 treats the target as a Runnable.
            default:
                ((Runnable) target).run();
                break;
        }
    }

}
