/*
 * Reacts to a change by installing the fragment's content view as the dialog's content, but only
 * for a non-null value and a fragment that shows a dialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class DialogContentSetter
implements ChangeObserver {
    public final ContentDialogFragment fragment;

    public DialogContentSetter(ContentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        if ((ViewOwner) object != null) {
            ContentDialogFragment fragment = this.fragment;
            if (fragment.showsDialog) {
                View view = fragment.requireContentView();
                // A view that already has a parent sits in a container and is rejected; when there
                // is no dialog yet, nothing happens.
                if (view.getParent() == null) {
                    if (fragment.dialog != null) {
                        // Level 3 is Log.DEBUG.
                        if (FragmentLogging.isLoggable(3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.dialog);
                        }
                        fragment.dialog.setContentView(view);
                        return;
                    }
                } else {
                    Failures.fail("DialogFragment can not be attached to a container view");
                }
            }
        }
    }
}
