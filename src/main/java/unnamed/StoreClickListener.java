/*
 * Handles clicks for two buttons of a ReportCommentDialog, selected by kind. Mode 0 opens the
 * store's Display media through the view model's mediaNavigator. The other mode turns the checked
 * radio option and the typed notes into a store report. The report is written in a Realm
 * transaction when allowed, and the outcome is published on reportResult.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.uimodel.CommentType;
import com.fendavio.infrastructure.protocol.MediaCategory;
import com.fendavio.realm.dbmodel.Store;

import androidx.lifecycle.MutableLiveData;

import io.realm.Realm;

public final class StoreClickListener implements View.OnClickListener {
    // 0 opens the store's display media, any other value submits the comment
    public final int kind;
    public final ReportCommentDialog owner;

    public StoreClickListener(ReportCommentDialog reportCommentDialog, int kind) {
        this.kind = kind;
        this.owner = reportCommentDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.kind;
        final ReportCommentDialog reportCommentDialog = this.owner;
        switch (mode) {
            case 0:
                ReportCommentViewModel viewModel = reportCommentDialog.viewModel;
                // The cast assumes the dialog's activity is a MainActivity; any other host throws
                // ClassCastException.
                MainActivity activity = (MainActivity) reportCommentDialog.requireActivity();
                viewModel.getClass();
                viewModel.mediaNavigator.openMedia(activity, MediaCategory.Display, viewModel.store.getId());
                return;
            default:
                // Maps the checked option to CLOSED, NOT_ALLOWED or ALLOWED. With no option
                // checked the type is null and the click does nothing.
                final CommentType commentType = ((RadioGroup) reportCommentDialog.binding.notesOptionGroup).getCheckedRadioButtonId() == R.id.notes_option_shop_closed ? CommentType.CLOSED : ((RadioGroup) reportCommentDialog.binding.notesOptionGroup).getCheckedRadioButtonId() == R.id.notes_option_not_allowed ? CommentType.NOT_ALLOWED : ((RadioGroup) reportCommentDialog.binding.notesOptionGroup).getCheckedRadioButtonId() == R.id.notes_option_allowed ? CommentType.ALLOWED : null;
                if (commentType != null) {
                    ReportCommentViewModel commentViewModel = reportCommentDialog.viewModel;
                    // True for any choice other than allowed, that is CLOSED or NOT_ALLOWED.
                    final boolean isClosedSelected = ((RadioGroup) reportCommentDialog.binding.notesOptionGroup).getCheckedRadioButtonId() != R.id.notes_option_allowed;
                    final String notes = String.valueOf(((AppCompatEditText) reportCommentDialog.binding.notesInput).getText());
                    commentViewModel.getClass();
                    commentType.getClass();
                    MutableLiveData<Boolean> mutableLiveDataDatastore = commentViewModel.reportResult;
                    ReportSyncService reportSyncService = commentViewModel.reportSyncService;
                    Store store = commentViewModel.store;
                    reportSyncService.getClass();
                    boolean saved = false;
                    // A report saves when allowed is chosen, or when the store has declined a
                    // photo. For example, NOT_ALLOWED for a store that has not declined one writes
                    // nothing and publishes false.
                    if (!isClosedSelected || store.hasStoreDeclinedPhoto()) {
                        // try-with-resources closes the default Realm instance after the
                        // transaction, even if the transaction throws.
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(new StoreReportTransaction(store, isClosedSelected, commentType, notes));
                        }
                        saved = true;
                    }
                    // setValue runs on the click thread, which is the main thread that
                    // LiveData.setValue requires.
                    mutableLiveDataDatastore.setValue(saved);
                    return;
                }
                return;
        }
    }
}
