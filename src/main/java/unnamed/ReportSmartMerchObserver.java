package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.ReportSmartMerchTasksFragment;
import com.fendavio.app.nextgen.uimodel.SmartMerchUploadStatus;
import com.fendavio.realm.dbmodel.Report;
import com.google.android.material.button.MaterialButton;

public final class ReportSmartMerchObserver implements Consumer2 {
    public final int variant;
    public final ReportSmartMerchTasksFragment fragment;

    public ReportSmartMerchObserver(ReportSmartMerchTasksFragment reportSmartMerchTasksFragment, int i) {
        this.variant = i;
        this.fragment = reportSmartMerchTasksFragment;
    }

    @Override
    public final Object accept(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ReportSmartMerchTasksFragment reportSmartMerchTasksFragment = this.fragment;
        switch (i) {
            case 0:
                Report report = (Report) obj;
                reportSmartMerchTasksFragment.setSubtitle(report.getContract().getTitle());
                MultiPurposeHolder multiPurposeHolder = reportSmartMerchTasksFragment.binding;
                // These getClass calls act as null checks on the view binding.
                multiPurposeHolder.getClass();
                RecyclerView recyclerView = (RecyclerView) multiPurposeHolder.secondary;
                Context contextRequireContext = reportSmartMerchTasksFragment.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(contextRequireContext));
                SmartMerchViewModel smartMerchViewModel = reportSmartMerchTasksFragment.viewModel;
                // The view model must be set before a report arrives, or this throws.
                if (smartMerchViewModel == null) {
                    Objects2.throwUninitialized("vm");
                    throw null;
                }
                // The adapter gets the report, the fragment, and whether the settings allow the
                // view model's key.
                ReportTaskAdapter reportTaskAdapter = new ReportTaskAdapter(report, reportSmartMerchTasksFragment, smartMerchViewModel.settings.isAllowed(smartMerchViewModel.key));
                MultiPurposeHolder multiPurposeHolder2 = reportSmartMerchTasksFragment.binding;
                multiPurposeHolder2.getClass();
                RecyclerView recyclerView2 = (RecyclerView) multiPurposeHolder2.secondary;
                recyclerView2.setAdapter(reportTaskAdapter);
                return unit;
            default:
                SmartMerchUploadStatus smartMerchUploadStatus = (SmartMerchUploadStatus) obj;
                smartMerchUploadStatus.getClass();
                if (smartMerchUploadStatus instanceof SmartMerchUploadStatus.Uploading) {
                    // Uploading builds a progress dialog and stores it in pendingDialog.
                    ProgressDialogBinding progressDialogBinding = ProgressDialogBinding.inflateProgressDialog(LayoutInflater.from(reportSmartMerchTasksFragment.requireContext()));
                    progressDialogBinding.textView.setText(R.string.smart_merch_photos_uploading);
                    Context contextRequireContext2 = reportSmartMerchTasksFragment.requireContext();
                    DialogBuilder dialogBuilder = new DialogBuilder(contextRequireContext2);
                    dialogBuilder.setView(progressDialogBinding.root);
                    ((AlertParams) dialogBuilder.params).cancelable = false;
                    // Because the dialog is not cancelable, this Cancel button is the only user
                    // exit.
                    dialogBuilder.setNegativeButton(R.string.cancel, new DialogClickListener(2, reportSmartMerchTasksFragment));
                    reportSmartMerchTasksFragment.pendingDialog = dialogBuilder.create();
                } else {
                    // Every status except Uploading ends here: Success also hides the button, then
                    // any status shows its message and dismisses a pending dialog.
                    if (smartMerchUploadStatus instanceof SmartMerchUploadStatus.Success) {
                        MultiPurposeHolder multiPurposeHolder3 = reportSmartMerchTasksFragment.binding;
                        multiPurposeHolder3.getClass();
                        ((MaterialButton) multiPurposeHolder3.tertiary).setVisibility(8);
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(reportSmartMerchTasksFragment.requireContext(), smartMerchUploadStatus.getMsg(), 0).show();
                    AppDialog appDialog = reportSmartMerchTasksFragment.pendingDialog;
                    // No dialog may exist if Uploading was never seen.
                    if (appDialog != null) {
                        appDialog.dismiss();
                    }
                }
                return unit;
        }
    }
}
