/*
 * Dialog fragment that creates an AppDialog with the host context and theme, and sets up style
 * values 1 to 3 itself.
 */
package unnamed;

import android.app.Dialog;

public class ThemedDialogFragment extends DialogFragmentBase {

    @Override
    public Dialog onCreateDialog() {
        return new AppDialog(getHostContext(), getThemeId());
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        if (dialog instanceof AppDialog) {
            AppDialog appDialog = (AppDialog) dialog;
            // Styles 1, 2 and 3 all request feature 1, Window.FEATURE_NO_TITLE, through the
            // dialog's delegate. Other styles leave an AppDialog unchanged, and dialogs of other
            // types go to the base class.
            if (i != 1 && i != 2) {
                if (i != 3) {
                    return;
                } else {
                    // Style 3 also makes the window non-focusable and non-touchable.
                    dialog.getWindow().addFlags(24);
                }
            }
            appDialog.getDelegate().requestWindowFeature(1);
            return;
        }
        super.setupDialog(dialog, i);
    }
}
