/*
 * Feeds an exam's questions into the ViewPager. The ExamViewModel is observed in slot 1 and its
 * questions list in slot 0. Change callbacks set bit 0x1 for a list change and bit 0x2 for a
 * whole-model change, and invalidateAll sets 0x4. executeBindings copies and clears mDirtyFlags
 * under the lock. It then re-reads the list on any dirty bit, but sets the page binder only for
 * bits 0x2 and 0x4. mDirtyFlags is guarded by synchronizing on this.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ExamBindingImpl extends ExamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the ViewPager, which is the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the questions list and 1 for the model.
        super(bindingComponent, root, 2
            , (androidx.viewpager.widget.ViewPager) bindings[0]
            );
        this.questionPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both 0x7 and 0x6, so a full invalidation sets both the pages and
                // the page binder.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setExamViewModel((com.fendavio.app.viewmodel.ExamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExamViewModel(@Nullable com.fendavio.app.viewmodel.ExamViewModel ExamViewModel) {
        // The model is observed in slot 1, because slot 0 is kept for the questions list.
        updateRegistration(1, ExamViewModel);
        this.mExamViewModel = ExamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExamViewModelQuestions((androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.QuestionViewModel>) object, fieldId);
            case 1 :
                return onChangeExamViewModel((com.fendavio.app.viewmodel.ExamViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExamViewModelQuestions(androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.QuestionViewModel> ExamViewModelQuestions, int fieldId) {
        // A list change marks 0x1, which is inside 0x7 but not 0x6, so the pages are reset and the
        // binder is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExamViewModel(com.fendavio.app.viewmodel.ExamViewModel ExamViewModel, int fieldId) {
        // A whole-model change marks 0x2, which is inside both masks, so the list and the binder
        // are both read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // Id 28 marks 0x1, the same bit as a list change, so only setPages runs again, with
            // the list re-read from the model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags while holding the lock keeps changes that arrive during the pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.QuestionViewModel> examViewModelQuestions = null;
        com.fendavio.app.adapter.binder.ItemBinder<com.fendavio.app.viewmodel.QuestionViewModel> examViewModelQuestionItemBinder = null;
        com.fendavio.app.viewmodel.ExamViewModel examViewModel = mExamViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // With only 0x1 set, the binder stays null here, but it is also not written,
                // because 0x6 is then clear.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (examViewModel != null) {
                        // read ExamViewModel.questionItemBinder
                        examViewModelQuestionItemBinder = examViewModel.getQuestionItemBinder();
                    }
                }

                // The questions field is read on every pass that reaches this block, so slot 0
                // follows whichever list the model holds now.
                if (examViewModel != null) {
                    // read ExamViewModel.questions
                    examViewModelQuestions = examViewModel.questions;
                }
                // Passing null, as happens with no model, unregisters slot 0.
                updateRegistration(0, examViewModelQuestions);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, both setPages and setPageViewBinder receive null. When both run, the
            // pages are set first.
            com.fendavio.app.binding.ViewPagerBindings.setPages(this.questionPager, examViewModelQuestions);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.fendavio.app.binding.ViewPagerBindings.setPageViewBinder(this.questionPager, examViewModelQuestionItemBinder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ExamViewModel.questions
        flag 1 (0x2L): examViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
