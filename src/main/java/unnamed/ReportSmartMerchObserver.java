/*
 * Watches two kinds of live data for the smart merch tasks screen. Variant 0 takes a Report: it
 * sets the subtitle and installs a fresh task adapter on the recycler. Any other variant takes an
 * upload status: Uploading shows a blocking progress dialog and stores it on the fragment, and any
 * later status shows its message and dismisses that stored dialog. This lets the dialog's lifetime
 * span separate status events.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.ReportSmartMerchTasksFragment;
import com.fendavio.app.nextgen.uimodel.SmartMerchUploadStatus;
import com.fendavio.realm.dbmodel.Report;

public final class ReportSmartMerchObserver implements Observer<Object> {
    /**
     * Decides how onChanged casts its value: 0 expects a Report and anything else a
     * SmartMerchUploadStatus.
     */
    public final int variant;
    public final ReportSmartMerchTasksFragment fragment;

    public ReportSmartMerchObserver(ReportSmartMerchTasksFragment reportSmartMerchTasksFragment, int variant) {
        this.variant = variant;
        this.fragment = reportSmartMerchTasksFragment;
    }

    @Override
    public final void onChanged(Object value) {
        ReportSmartMerchTasksFragment reportSmartMerchTasksFragment = this.fragment;
        switch (this.variant) {
            case 0:
                Report report = (Report) value;
                reportSmartMerchTasksFragment.setSubtitle(report.getContract().getTitle());
                SmartMerchLayoutBinding binding = reportSmartMerchTasksFragment.getBinding();
                // getClass serves only as a null check, so a missing binding fails fast here.
                binding.getClass();
                RecyclerView recyclerView = binding.getRecycler();
                Context context = reportSmartMerchTasksFragment.requireContext();
                // The layout manager and adapter are replaced on every Report update, so the list
                // is rebuilt and not patched.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                SmartMerchTasksViewModel smartMerchViewModel = reportSmartMerchTasksFragment.getVm();
                // The adapter gets the report, the fragment, and whether the report's photos may
                // still be taken.
                SmartMerchTaskAdapter reportTaskAdapter = new SmartMerchTaskAdapter(report, reportSmartMerchTasksFragment, smartMerchViewModel.isEditable());
                SmartMerchLayoutBinding adapterBinding = reportSmartMerchTasksFragment.getBinding();
                adapterBinding.getClass();
                RecyclerView adapterRecycler = adapterBinding.getRecycler();
                adapterRecycler.setAdapter(reportTaskAdapter);
                return;
            default:
                SmartMerchUploadStatus smartMerchUploadStatus = (SmartMerchUploadStatus) value;
                smartMerchUploadStatus.getClass();
                // The dialog is shown for each Uploading event, so two of these in a row would
                // leave the first dialog unreferenced.
                if (smartMerchUploadStatus instanceof SmartMerchUploadStatus.Uploading) {
                    ProgressDialogBinding progressDialogBinding = ProgressDialogBinding.inflate(LayoutInflater.from(reportSmartMerchTasksFragment.requireContext()));
                    progressDialogBinding.textView.setText(R.string.smart_merch_photos_uploading);
                    Context dialogContext = reportSmartMerchTasksFragment.requireContext();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(dialogContext);
                    dialogBuilder.setView(progressDialogBinding.rootView);
                    dialogBuilder.setCancelable(false);
                    // Because the dialog is not cancelable, this Cancel button is the only user
                    // exit: it stops the upload.
                    dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> reportSmartMerchTasksFragment.getVm().cancelUpload());
                    // The dialog is kept on the fragment so that the next non-Uploading status can
                    // dismiss it.
                    reportSmartMerchTasksFragment.setPendingDialog(dialogBuilder.show());
                } else {
                    if (smartMerchUploadStatus instanceof SmartMerchUploadStatus.Success) {
                        SmartMerchLayoutBinding successBinding = reportSmartMerchTasksFragment.getBinding();
                        successBinding.getClass();
                        // Only a successful upload hides the button; after a failure it stays
                        // visible so the upload can be tried again.
                        successBinding.getButton().setVisibility(View.GONE);
                    }
                    // The status message is shown for success and for any other non-Uploading
                    // status.
                    Toast.makeText(reportSmartMerchTasksFragment.requireContext(), smartMerchUploadStatus.getMsg(), Toast.LENGTH_SHORT).show();
                    AlertDialog appDialog = reportSmartMerchTasksFragment.getPendingDialog();
                    // The stored dialog is null when no upload dialog was shown, so the dismiss is
                    // skipped.
                    if (appDialog != null) {
                        appDialog.dismiss();
                    }
                }
                return;
        }
    }
}
