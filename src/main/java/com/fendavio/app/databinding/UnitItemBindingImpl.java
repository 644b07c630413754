/*
 * Renders one unit row from a UnitViewModel: executeBindings reads the model's color, name,
 * completion flag and completion text, then sets the row background, a click listener, the
 * completed label's visibility and text, and the name label. The binding tracks one observable
 * slot, the model, and either a change to it or a full invalidate redoes all of these together,
 * since they share the single mask 0x3. Clicks go through one reused OnClickListenerImpl that
 * forwards to the model's onClickUnit. mDirtyFlags is copied and cleared under the instance lock.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.UnitViewModel;

public class UnitItemBindingImpl extends UnitItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so mapBindings finds all three views by their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mUnitViewModelOnClickUnitAndroidViewViewOnClickListener;

    public UnitItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: 0 the root LinearLayout, 1 the name label, 2 the completed label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UnitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which holds the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCompleted.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the whole row is refreshed on the next pass.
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
        // 35 is the unitViewModel id, matching notifyPropertyChanged; other ids return false.
        if (35 == variableId) {
            setUnitViewModel((UnitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnitViewModel(@Nullable UnitViewModel UnitViewModel) {
        // Moves the slot 0 listener from the previous model to the new one; null just drops the
        // old listener.
        updateRegistration(0, UnitViewModel);
        this.mUnitViewModel = UnitViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnitViewModel((UnitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnitViewModel(UnitViewModel UnitViewModel, int fieldId) {
        // Only a whole-object notification (field 0) marks the row dirty; a notification for a
        // single property returns false and causes no rebind.
        if (fieldId == 0) {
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
            // Copying then clearing under the lock keeps any change that lands mid-pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        boolean unitViewModelCompleted = false;
        int textCompletedVisibility = 0;
        com.fendavio.domain.Card unitViewModelColor = null;
        java.lang.String unitViewModelCompletedOn = null;
        java.lang.String unitViewModelName = null;
        java.lang.String textNameText = null;
        UnitViewModel unitViewModel = mUnitViewModel;
        java.lang.String textCompletedText = null;
        OnClickListenerImpl unitViewModelOnClickUnitAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: completed false and color,
                // date and name null.
                if (unitViewModel != null) {
                    // read unitViewModel.color
                    unitViewModelColor = unitViewModel.getColor();
                    // read unitViewModel.completedOn
                    unitViewModelCompletedOn = unitViewModel.getCompletedOn();
                    // read unitViewModel.completed
                    unitViewModelCompleted = unitViewModel.isCompleted();
                }
                // Records in the local flag copy which side of the completed test was taken: 0x8
                // for completed, 0x4 for not.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(unitViewModelCompleted) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read @string/text_completed + " " + unitViewModel.completedOn
                textCompletedText = textCompleted.getResources().getString(R.string.text_completed) + " " + unitViewModelCompletedOn;
                // read unitViewModel.completed ? android.view.View.VISIBLE : android.view.View.GONE
                textCompletedVisibility = ((unitViewModelCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (unitViewModel != null) {
                    // read unitViewModel.name
                    unitViewModelName = unitViewModel.getName();
                }
                // read @string/text_unit + " " + unitViewModel.name
                textNameText = textName.getResources().getString(R.string.text_unit) + " " + unitViewModelName;


                if (unitViewModel == null) {
                    // A null model removes the row's click listener.
                    unitViewModelOnClickUnitAndroidViewViewOnClickListener = null;
                } else {
                    // Creates the listener on first use, then retargets it at the current model;
                    // setValue returns the listener itself for a non-null model.
                    unitViewModelOnClickUnitAndroidViewViewOnClickListener = (((mUnitViewModelOnClickUnitAndroidViewViewOnClickListener == null) ? (mUnitViewModelOnClickUnitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUnitViewModelOnClickUnitAndroidViewViewOnClickListener).setValue(unitViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Conversions.convertCardToDrawable turns the model's Card value into the background
            // drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, com.fendavio.app.binding.Conversions.convertCardToDrawable(unitViewModelColor));
            this.mboundView0.setOnClickListener(unitViewModelOnClickUnitAndroidViewViewOnClickListener);
            this.textCompleted.setVisibility(textCompletedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCompleted, textCompletedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, textNameText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UnitViewModel value;
        public OnClickListenerImpl setValue(UnitViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickUnit(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): !unitViewModel.completed
        flag 3 (0x8L): unitViewModel.completed
    flag mapping end*/
}
