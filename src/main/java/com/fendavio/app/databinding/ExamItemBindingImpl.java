/*
 * Turns an ExamViewModel into one row of the list. The root's background comes from the model's
 * Card through Conversions, the text joins the type name and the name, and a tap on the row calls
 * onClickExam. The model is registered in observable slot 0, so any property change it reports
 * sets the same dirty bit as setting a new model. The next executeBindings then rewrites every
 * view. The dirty bits are read and cleared under the lock, so a change that arrives during a bind
 * is kept for the next one.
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
 * Binds one ExamViewModel to a row of the unit list: its card colour (passed or not), its kind and
 * name, and a tap opens it.
 */
public class ExamItemBindingImpl extends ExamItemBinding {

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

    public ExamItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root LinearLayout at index 0 and the name TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ExamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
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
        // Registering before storing moves the change listener from the old model to the new one;
        // a null model just unregisters slot 0.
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
            // Returning true tells the base class that a rebind is needed.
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
            // For type name "Test" and name "Algebra" the row shows "Test: Algebra"; a null model
            // passes null, which clears the text.
            java.lang.String textNameText = examViewModel != null ? String.format("%s: %s", examViewModel.getTypeName(), examViewModel.getName()) : null;
            com.fendavio.domain.Card examViewModelColor = examViewModel != null ? examViewModel.getColor() : null;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, com.fendavio.app.binding.Conversions.convertCardToDrawable(examViewModelColor));
            // A null model removes the click listener, so a row without a model does nothing when
            // tapped.
            this.mboundView0.setOnClickListener(examViewModel != null ? examViewModel::onClickExam : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, textNameText);
        }
    }
}
