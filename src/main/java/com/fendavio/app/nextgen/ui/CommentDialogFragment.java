/*
 * Shows a dialog for commenting on the current day's reports of one store. It is filled from the
 * first of those reports and writes every change back through ReportService to all the day's
 * report GUIDs. The presenter, built from the "store" argument, supplies those GUIDs and the first
 * report. The radio group sets the comment type and whether the photo button shows, the text field
 * sets the comment, and Save closes the reports once a comment exists. refreshView marks the photo
 * button once a Declined photo exists.
 */
package com.fendavio.app.nextgen.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.helpers.AdapterTextWatcher;
import com.fendavio.app.nextgen.uimodel.CommentType;
import com.fendavio.app.nextgen.uimodel.MediaCategory;
import com.fendavio.app.nextgen.view.CommentDialogPresenter;
import com.fendavio.app.nextgen.view.CommentDialogView;
import com.fendavio.domain.services.MediaService;
import com.fendavio.domain.services.ReportService;
import com.fendavio.realm.dbmodel.Report;

import j$.util.Optional;

import java.util.List;

public class CommentDialogFragment extends MvpAppCompatDialogFragment implements CommentDialogView {
    private ReportService mReportService = FendavioApplication.getSelf().getServices().getReportService();
    private MediaService mMediaService = FendavioApplication.getSelf().getServices().getMediaService();
    private AppCompatEditText mCommentText;

    @InjectPresenter
    CommentDialogPresenter mPresenter;

    private AppCompatButton mMakePhotoButton;
    /**
     * Each edit overwrites the comment on every report of the day, not only the first one.
     */
    private AdapterTextWatcher mTextWatcher = new AdapterTextWatcher() {
        @Override
        public void onTextChanged(String text) {
            mReportService.setReportsComment(text, mPresenter.getTodayReportsGuids());
        }
    };

    @ProvidePresenter
    CommentDialogPresenter providePresenter() {
        // getLong returns 0 when "store" is missing from the arguments.
        Long store = getArguments().getLong("store");
        return new CommentDialogPresenter(store);
    }

    @SuppressLint("InflateParams")
    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        List<String> todayReportGuids = mPresenter.getTodayReportsGuids();
        Report firstReport = mPresenter.getFirstReport();

        LinearLayout mDialogLayout = (LinearLayout) View.inflate(getContext(), R.layout.report_comment2, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setTitle(R.string.title_report_comment);
        alertDialogBuilder.setPositiveButton(R.string.save, null);
        alertDialogBuilder.setView(mDialogLayout);

        AlertDialog alertDialog = alertDialogBuilder.create();
        mMakePhotoButton = mDialogLayout.findViewById(R.id.make_photo);

        // The click listener is replaced only after the dialog is shown. The positive button then
        // no longer dismisses by default, so the dialog closes only after a comment exists. If the
        // comment type is null, the reports are not closed but the dialog still dismisses.
        alertDialog.setOnShowListener(dialogInterface -> ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String commentType = firstReport.getCommentType();
            if (mReportService.isCommentExist(firstReport)) {
                if (commentType != null) {
                    // The flag passed to closeReports is true for NOT_ALLOWED and CLOSED and false
                    // for any other type.
                    if (commentType.equals(CommentType.NOT_ALLOWED.toString()) || commentType.equals(CommentType.CLOSED.toString())) {
                        mReportService.closeReports(todayReportGuids, true);
                    } else {
                        mReportService.closeReports(todayReportGuids, false);
                    }
                }
                alertDialog.dismiss();
            }
        }));

        RadioGroup mRadioGroup = mDialogLayout.findViewById(R.id.radio_group);
        String commentType = firstReport.getCommentType();
        // The stored type preselects a radio button before the listener is attached below, so
        // check() does not write the type back to the reports.
        if (commentType != null) {
            if (commentType.equals(CommentType.CLOSED.toString())) {
                mRadioGroup.check(R.id.notes_option_shop_closed);
                mMakePhotoButton.setVisibility(View.VISIBLE);
            } else if (commentType.equals(CommentType.NOT_ALLOWED.toString())) {
                mRadioGroup.check(R.id.notes_option_not_allowed);
                mMakePhotoButton.setVisibility(View.VISIBLE);
            } else if (commentType.equals(CommentType.ALLOWED.toString())) {
                mRadioGroup.check(R.id.notes_option_allowed);
                mMakePhotoButton.setVisibility(View.GONE);
            }
        }

        // The photo button is shown for NOT_ALLOWED and CLOSED and hidden for ALLOWED, the same as
        // during preselection.
        mRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.notes_option_allowed:
                    mReportService.setReportCommentType(CommentType.ALLOWED, todayReportGuids);
                    mMakePhotoButton.setVisibility(View.GONE);
                    break;

                case R.id.notes_option_not_allowed:
                    mReportService.setReportCommentType(CommentType.NOT_ALLOWED, todayReportGuids);
                    mMakePhotoButton.setVisibility(View.VISIBLE);
                    break;

                case R.id.notes_option_shop_closed:
                    mReportService.setReportCommentType(CommentType.CLOSED, todayReportGuids);
                    mMakePhotoButton.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        });

        mCommentText =  mDialogLayout.findViewById(R.id.edit_notes);
        // The text is set before the watcher is attached, so loading the stored comment does not
        // write it back to the reports.
        mCommentText.setText(Optional.ofNullable(firstReport.getUserComment()).orElse(""));
        mCommentText.addTextChangedListener(mTextWatcher);

        // The cast requires the dialog to be hosted by MainActivity. The photo is filed as
        // Declined for the first report's store, which is the category refreshView checks.
        mMakePhotoButton.setOnClickListener(button -> mMediaService.makeStorePhoto((MainActivity) getActivity(), MediaCategory.Declined, firstReport.getStore().getId()));

        refreshView(firstReport);
        return alertDialog;
    }

    @Override
    public void refreshView(Report report) {
        // Only the first report's media are searched; any media record with category Declined
        // turns the button green, and nothing resets it.
        if (report.getMediaList().where()
                .equalTo("category", MediaCategory.Declined.toString())
                .findFirst() != null) {
            mMakePhotoButton.setBackgroundResource(R.color.material_green);
        }
    }

    @Override
    public void onDestroyView() {
        if (mCommentText != null && mTextWatcher != null)
            mCommentText.removeTextChangedListener(this.mTextWatcher.dispose());
        // The view and the watcher are nulled so the fragment does not hold them after its view is
        // destroyed.
        mCommentText = null;
        mTextWatcher = null;
        super.onDestroyView();
    }
}
