/*
 * Fills the accomplishment layout from an AccomplishmentViewModel: the exam name, a result title,
 * a pass or fail line and a percentage score, with the last two coloured by the passed flag. It
 * also owns three included layouts (detail, test actions and exam actions) and passes the same
 * view model, lifecycle owner, invalidation and pending-binding checks down to each. Setting the
 * model or invalidating records a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, recomputes every value when bit 0x1 or 0x2 is set, writes the
 * values to the views, then runs the included bindings.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.AccomplishmentViewModel;

public class AccomplishmentBindingImpl extends AccomplishmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all. The LinearLayout at slot 2 hosts the three included layouts,
        // whose bindings land in slots 6, 7 and 8, and slots 4 and 5 hold the two result text
        // views handed to the base class.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"accomplishment_detail", "accomplishment_test_actions", "accomplishment_exam_actions"},
            new int[] {6, 7, 8},
            new int[] {R.layout.accomplishment_detail,
                R.layout.accomplishment_test_actions,
                R.layout.accomplishment_exam_actions});
        // Null means no views are mapped by id alone, only the tagged and included ones.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final AccomplishmentDetailBinding mboundView21;
    @NonNull
    private final AccomplishmentTestActionsBinding mboundView22;
    @NonNull
    private final AccomplishmentExamActionsBinding mboundView23;
    @NonNull
    private final TextView mboundView3;

    /**
     * Starts with every bit set. Bit 0x1 marks a new view model, 0x2 marks a full invalidation,
     * and any set bit counts as pending work.
     */
    private long mDirtyFlags = -1L;

    public AccomplishmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the nine-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccomplishmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags were only needed to locate the views, so each is cleared once its view is
        // stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (AccomplishmentDetailBinding) bindings[6];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (AccomplishmentTestActionsBinding) bindings[7];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (AccomplishmentExamActionsBinding) bindings[8];
        setContainedBinding(this.mboundView23);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textResult.setTag(null);
        this.textScore.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any 0x1 bit, and 0x2 alone already forces
                // every value to be recomputed.
                mDirtyFlags = 0x2L;
        }
        // Included layouts keep their own flags, so each is invalidated separately.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked after this one's flags, so work pending only in a
        // child still reports true.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, belongs to this layout; returning false tells the
        // caller the id was not used.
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
            // The bit is set under the same lock that executeBindings uses to read and clear it. A
            // model set after a pass has taken its snapshot therefore leaves the bit for the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so it follows the same lifecycle as this one.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so any change after this
        // point schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textScoreColor = 0;
        java.lang.String accomplishmentViewModelScoreString = null;
        int textResultColor = 0;
        boolean accomplishmentViewModelPassed = false;
        boolean accomplishmentViewModelExamType = false;
        java.lang.String passedText = null;
        java.lang.String resultTitleText = null;
        com.fendavio.app.viewmodel.AccomplishmentViewModel accomplishmentViewModel = mAccomplishmentViewModel;
        java.lang.String scoreText = null;
        java.lang.String accomplishmentViewModelExamNameString = null;
        java.lang.String resultText = null;

        // Either 0x1 or 0x2 means the model may have changed, so every value below is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both flags stay false, so the views get the failed text, the
                // danger colour and the test-result title.
                if (accomplishmentViewModel != null) {
                    // read accomplishmentViewModel.score
                    accomplishmentViewModelScoreString = accomplishmentViewModel.getScore();
                    // read accomplishmentViewModel.examTypeName
                    resultText = accomplishmentViewModel.getExamTypeName();
                    // read accomplishmentViewModel.passed
                    accomplishmentViewModelPassed = accomplishmentViewModel.isPassed();
                    // read accomplishmentViewModel.examName
                    accomplishmentViewModelExamNameString = accomplishmentViewModel.getExamName();
                    // read accomplishmentViewModel.isExamType
                    accomplishmentViewModelExamType = accomplishmentViewModel.isExamType();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(accomplishmentViewModelPassed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(accomplishmentViewModelExamType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (accomplishmentViewModel.score) + (%)
                scoreText = (accomplishmentViewModelScoreString) + ("%");
                // read (accomplishmentViewModel.examTypeName) + ( )
                resultText = (resultText) + (" ");
            // read accomplishmentViewModel.passed ? @color/brand_success : @color/brand_danger
            textResultColor = accomplishmentViewModelPassed
                            ? getColorFromResource(textResult, R.color.brand_success)
                            : getColorFromResource(textResult, R.color.brand_danger);
            // read accomplishmentViewModel.passed ? @string/text_exam_passed : @string/text_exam_failed
            passedText = textResult.getResources().getString(accomplishmentViewModelPassed ? R.string.text_exam_passed : R.string.text_exam_failed);
            // read accomplishmentViewModel.passed ? @color/brand_success : @color/brand_danger
            textScoreColor = accomplishmentViewModelPassed
                            ? getColorFromResource(textScore, R.color.brand_success)
                            : getColorFromResource(textScore, R.color.brand_danger);

            // read accomplishmentViewModel.isExamType ? @string/text_exam_exam_result : @string/text_exam_test_result
            resultTitleText = mboundView3.getResources().getString(accomplishmentViewModelExamType ? R.string.text_exam_exam_result : R.string.text_exam_test_result);
                // read ((accomplishmentViewModel.examTypeName) + ( )) + (passed or failed text)
                resultText = (resultText) + (passedText);
        }
        // A model with score "85", examTypeName "Test" and passed true yields "85%" in textScore,
        // and "Test " followed by the text_exam_passed string in textResult, both in the
        // brand_success colour. mboundView3 gets the test or exam result title and mboundView1
        // gets the exam name.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, accomplishmentViewModelExamNameString);
            // Handing the same model to the included bindings only marks them dirty; their views
            // change in the executeBindingsOn calls below.
            this.mboundView21.setAccomplishmentViewModel(accomplishmentViewModel);
            this.mboundView22.setAccomplishmentViewModel(accomplishmentViewModel);
            this.mboundView23.setAccomplishmentViewModel(accomplishmentViewModel);
            TextViewBindingAdapter.setText(this.mboundView3, resultTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textResult, resultText);
            this.textResult.setTextColor(textResultColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textScore, scoreText);
            this.textScore.setTextColor(textScoreColor);
        }
        // The children run last, so they apply the model handed over just above within this same
        // pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
}
