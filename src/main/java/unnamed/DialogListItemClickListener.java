/*
 * Forwards a tap on an item of an alert dialog's list to the click listener stored in the dialog
 * params, passing the dialog and the tapped position, then dismisses the dialog unless the params
 * say to keep it open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogListItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final AlertDialogHelper helper;

    public DialogListItemClickListener(DialogParams dialogParams, AlertDialogHelper g) {
        this.params = dialogParams;
        this.helper = g;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DialogParams dialogParams = this.params;
        DialogInterface.OnClickListener listener = dialogParams.onClickListener;
        AlertDialogHelper alertDialogHelper = this.helper;
        listener.onClick(alertDialogHelper.dialog, i);
        // Dismissal comes only after the listener returns, so the listener runs while the dialog
        // is still showing; with keepOpenOnItemClick set the dialog stays up for further taps.
        if (!dialogParams.keepOpenOnItemClick) {
            alertDialogHelper.dialog.dismiss();
        }
    }
}
