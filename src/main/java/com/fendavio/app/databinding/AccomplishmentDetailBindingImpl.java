/*
 * Shows the question breakdown of an AccomplishmentViewModel in a table: the total, correct and
 * incorrect counts as text, with the whole table hidden when the model reports no question
 * answers. Setting the model or invalidating records a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, recomputes the four values when bit 0x1 or 0x2 is
 * set, and writes them to the views. The accomplishment layout embeds this one, and its binding
 * passes its own model in.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendavio.app.viewmodel.AccomplishmentViewModel;

public class AccomplishmentDetailBindingImpl extends AccomplishmentDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone; all four views come from their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TableLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Starts with every bit set; 0x1 marks a new model and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public AccomplishmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the table at 0, and the total, correct and incorrect count text views at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccomplishmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TableLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full recompute, so any earlier 0x1 bit can be dropped.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the view model, is accepted; any other id returns false.
        if (1 == variableId) {
            setAccomplishmentViewModel((AccomplishmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccomplishmentViewModel(@Nullable AccomplishmentViewModel AccomplishmentViewModel) {
        this.mAccomplishmentViewModel = AccomplishmentViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it,
            // so a model set mid-pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock; later changes set fresh
        // bits and cause a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int accomplishmentViewModelHasQuestionsAnswersViewVISIBLEViewGONE = 0;
        int accomplishmentViewModelCorrectQuestionCount = 0;
        boolean accomplishmentViewModelHasQuestionsAnswers = false;
        com.fendavio.app.viewmodel.AccomplishmentViewModel accomplishmentViewModel = mAccomplishmentViewModel;
        int accomplishmentViewModelQuestionCount = 0;
        int accomplishmentViewModelIncorrectQuestionCount = 0;
        java.lang.String accomplishmentViewModelCorrectQuestionCountString = null;
        java.lang.String accomplishmentViewModelQuestionCountString = null;
        java.lang.String accomplishmentViewModelIncorrectQuestionCountString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every count at 0 and hasQuestionsAnswers false, so the table
                // is set to GONE with "0" in each cell.
                if (accomplishmentViewModel != null) {
                    // read accomplishmentViewModel.hasQuestionsAnswers
                    accomplishmentViewModelHasQuestionsAnswers = accomplishmentViewModel.getHasQuestionsAnswers();
                    // read accomplishmentViewModel.correctQuestionCount
                    accomplishmentViewModelCorrectQuestionCount = accomplishmentViewModel.getCorrectQuestionCount();
                    // read accomplishmentViewModel.questionCount
                    accomplishmentViewModelQuestionCount = accomplishmentViewModel.getQuestionCount();
                    // read accomplishmentViewModel.incorrectQuestionCount
                    accomplishmentViewModelIncorrectQuestionCount = accomplishmentViewModel.getIncorrectQuestionCount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(accomplishmentViewModelHasQuestionsAnswers) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read accomplishmentViewModel.hasQuestionsAnswers ? View.VISIBLE : View.GONE
                accomplishmentViewModelHasQuestionsAnswersViewVISIBLEViewGONE = (accomplishmentViewModelHasQuestionsAnswers) ? (View.VISIBLE) : (View.GONE);
                // String.valueOf turns counts such as 10, 7 and 3 into "10", "7" and "3" before
                // they reach the text views.
                accomplishmentViewModelCorrectQuestionCountString = String.valueOf(accomplishmentViewModelCorrectQuestionCount);
                accomplishmentViewModelQuestionCountString = String.valueOf(accomplishmentViewModelQuestionCount);
                accomplishmentViewModelIncorrectQuestionCountString = String.valueOf(accomplishmentViewModelIncorrectQuestionCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE takes the table out of layout, so its space collapses when there are no answers
            // to show.
            this.mboundView0.setVisibility(accomplishmentViewModelHasQuestionsAnswersViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView1, accomplishmentViewModelQuestionCountString);
            TextViewBindingAdapter.setText(this.mboundView2, accomplishmentViewModelCorrectQuestionCountString);
            TextViewBindingAdapter.setText(this.mboundView3, accomplishmentViewModelIncorrectQuestionCountString);
        }
    }
}
