package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The report comment dialog's show listener: Save gets its click listener only once the dialog
 * shows, so a tap stores the comment (StoreClickListener kind 1) without closing the dialog by
 * itself; the dialog closes when the view model reports the comment stored.
 */
public final class ReportShowListener implements DialogInterface.OnShowListener {
    public final ReportCommentDialog dialog;

    public ReportShowListener(ReportCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        ((AlertDialog) shown).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new StoreClickListener(dialog, 1));
    }
}
