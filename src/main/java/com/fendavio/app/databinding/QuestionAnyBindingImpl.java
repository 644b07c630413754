/*
 * Binds a QuestionViewModel to the question_any tree, which holds two included bindings,
 * question_header and question_text, plus an attachment TextView and the choiceList RecyclerView.
 * choiceList receives the model's arrangement, item binder and choices list through
 * RecyclerViewBindings. Two observable slots drive dirty bits: slot 0 is the model and slot 1 its
 * choices ObservableArrayList. executeBindings moves slot 1 onto whichever list the model
 * currently holds. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to both
 * included bindings, and every pass ends by executing them.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuestionAnyBindingImpl extends QuestionAnyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five mapped entries; for root index 0 the header and text includes land at
        // slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"question_header","question_text"},
            new int[] {3,4},
            new int[] {com.fendavio.app.R.layout.question_header,com.fendavio.app.R.layout.question_text});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.fendavio.app.databinding.QuestionHeaderBinding mboundView01;
    @Nullable
    private final com.fendavio.app.databinding.QuestionTextBinding mboundView02;
    @NonNull
    private final android.widget.TextView mboundView1;

    public QuestionAnyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping fills five entries: 0 the root LinearLayout, 1 the attachment TextView, 2 the
        // RecyclerView, 3 and 4 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionAnyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the model and its choices list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.choiceList.setTag(null);
        this.mboundView01 = (com.fendavio.app.databinding.QuestionHeaderBinding) bindings[3];
        // Links the included binding to this one so its rebind requests are handled through this
        // parent.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView02 = (com.fendavio.app.databinding.QuestionTextBinding) bindings[4];
        setContainedBinding(this.mboundView02);
            this.mboundView1 = (android.widget.TextView) bindings[1];
            this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, so everything reruns; the included bindings are
                // invalidated too so their own views refresh.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, even when this mask is zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 is the question model, matching the id sent by notifyPropertyChanged in the
        // setter.
        if (27 == variableId) {
            setQuestionViewModel((com.fendavio.app.viewmodel.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionViewModel(@Nullable com.fendavio.app.viewmodel.QuestionViewModel QuestionViewModel) {
        // Moves the slot-0 listener to the new model so its property callbacks arrive in
        // onFieldChange.
        updateRegistration(0, QuestionViewModel);
        this.mQuestionViewModel = QuestionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so their lifecycle-aware bindings follow this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionViewModel((com.fendavio.app.viewmodel.QuestionViewModel) object, fieldId);
            // Slot 1 is the choices list registered in executeBindings; its events mark only the
            // items bit.
            case 1 :
                return onChangeQuestionViewModelChoices((androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.ChoiceViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionViewModel(com.fendavio.app.viewmodel.QuestionViewModel QuestionViewModel, int fieldId) {
        // Field id 0 means the whole model may have changed, so 0x1 reruns every view update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionViewModelChoices(androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.ChoiceViewModel> QuestionViewModelChoices, int fieldId) {
        // List listeners report with field id 0, so any change to the list marks 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a change arriving mid-pass
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.QuestionViewModel questionViewModel = mQuestionViewModel;
        boolean questionViewModelHasAttachment = false;
        com.fendavio.app.view.Arrangement questionViewModelArrangement = null;
        com.fendavio.app.adapter.binder.ItemBinder<com.fendavio.app.viewmodel.ChoiceViewModel> questionViewModelChoiceItemBinder = null;
        int questionViewModelHasAttachmentViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.ChoiceViewModel> questionViewModelChoices = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // A null model keeps the defaults: no attachment, null arrangement and binder, and
                // View.GONE for the attachment view.
                if (questionViewModel != null) {
                    // read questionViewModel.hasAttachment
                    questionViewModelHasAttachment = questionViewModel.hasAttachment();
                    // read questionViewModel.choiceItemBinder
                    questionViewModelChoiceItemBinder = questionViewModel.getChoiceItemBinder();
                    // read questionViewModel.arrangement
                    questionViewModelArrangement = questionViewModel.getArrangement();
                }

                if(questionViewModelHasAttachment) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read questionViewModelHasAttachment ? View.VISIBLE : View.GONE
                questionViewModelHasAttachmentViewVISIBLEViewGONE = questionViewModelHasAttachment ? View.VISIBLE : View.GONE;
            }

            // Read inside the 0x7 block so a choices-only change still fetches the current list.
            if (questionViewModel != null) {
                // read questionViewModel.choices
                questionViewModelChoices = questionViewModel.choices;
            }
            // Re-registering follows list replacement: an old list stops reporting, and a null
            // model leaves slot 1 unobserved.
            updateRegistration(1, questionViewModelChoices);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Arrangement, item binder, included models and attachment visibility change only on
            // 0x1 or 0x4 passes.
            com.fendavio.app.binding.RecyclerViewBindings.setArrangement(this.choiceList, questionViewModelArrangement);
            com.fendavio.app.binding.RecyclerViewBindings.setItemViewBinder(this.choiceList, questionViewModelChoiceItemBinder);
            // Both included bindings get the same model, possibly null.
            this.mboundView01.setQuestionViewModel(questionViewModel);
            this.mboundView02.setQuestionViewModel(questionViewModel);
            this.mboundView1.setVisibility(questionViewModelHasAttachmentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Items are reapplied on any tracked bit, so list edits refresh the adapter without
            // resetting arrangement or binder.
            com.fendavio.app.binding.RecyclerViewBindings.setItems(this.choiceList, questionViewModelChoices);
        }
        // Runs after the included bindings received their model, so header and text reflect it in
        // this same pass.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionViewModel
        flag 1 (0x2L): questionViewModel.choices
        flag 2 (0x4L): null
        flag 3 (0x8L): !questionViewModel.hasAttachment()
        flag 4 (0x10L): questionViewModel.hasAttachment()
    flag mapping end*/
}
