/*
 * Binds the submit screen to an ExamViewModel observed in slot 0. It shows the name line, a status
 * string that says whether every question is answered, the submit button and a progress bar. The
 * button is enabled only when all questions are answered and no submit is in progress, and the
 * progress bar is visible only during that progress. A new model, or any property change the model
 * reports, sets dirty bit 0x1, and the next executeBindings recomputes every bound view from the
 * model.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendavio.app.BR;
import com.fendavio.app.R;

/**
 * Binds an ExamViewModel to the submit screen; the button is enabled once every question is
 * answered and while no submit runs.
 */
public class ExamSubmitBindingImpl extends ExamSubmitBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 the model, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ExamSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root at index 0, then the name, status, button and progress
        // bar at 1 to 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExamSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        this.textStatus.setTag(null);
        this.buttonSubmit.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.examViewModel == variableId) {
            setExamViewModel((com.fendavio.app.viewmodel.ExamViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setExamViewModel(@Nullable com.fendavio.app.viewmodel.ExamViewModel examViewModel) {
        // Slot 0 now follows the new model and the previous model's listener is removed; with
        // null, nothing is observed.
        updateRegistration(0, examViewModel);
        this.mExamViewModel = examViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.examViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the observed model (slot 0) rebinds every view.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.ExamViewModel examViewModel = mExamViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both flags are false: the button stays disabled, the progress bar
            // is gone and the status shows the skipped-questions message.
            boolean allAnswered = examViewModel != null && examViewModel.areAllQuestionsAnswered();
            boolean isProgress = examViewModel != null && examViewModel.getIsProgress();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, examViewModel != null ? String.format("%s: %s", examViewModel.getTypeName(), examViewModel.getName()) : null);
            // The string is read from the TextView's resources on every bind, and it is always one
            // of these two resource ids.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, this.textStatus.getResources().getString(allAnswered ? R.string.text_exam_ready_to_submit : R.string.error_exam_questions_skipped));
            // Worked cases: all answered and idle gives enabled; all answered but still sending
            // gives disabled, which keeps a second submit from starting while the first runs; any
            // skipped question gives disabled.
            this.buttonSubmit.setEnabled(allAnswered && !isProgress);
            // The listener calls the model that is current at bind time; setting a new model
            // replaces it on the next bind.
            this.buttonSubmit.setOnClickListener(examViewModel != null ? examViewModel::onClickExamSubmit : null);
            // GONE rather than INVISIBLE, so the bar takes no space while idle.
            this.progress.setVisibility(isProgress ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
