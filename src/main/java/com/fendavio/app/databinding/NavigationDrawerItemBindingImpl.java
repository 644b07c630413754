/*
 * Binds one navigation drawer row to a NavigationDrawerItemViewModel. The row's text and click
 * handler come from the model, and a ProgressViewModel taken from the model is handed to the
 * included progress_value binding. Setting the model or a change report sets bits in mDirtyFlags,
 * and executeBindings re-reads only the dependent values: bit 0x1 follows the progress object, 0x2
 * the item model and 0x4 a full invalidation. Two observable slots are used, 0 for the progress
 * object and 1 for the model. Clicks reach the model through one reused OnClickListenerImpl.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;

@SuppressWarnings("unchecked")
public class NavigationDrawerItemBindingImpl extends NavigationDrawerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, the LinearLayout 1 that contains the included progress_value layout,
        // name text 2, and the progress binding 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"progress_value"},
            new int[] {3},
            new int[] {R.layout.progress_value});
        // No view in this layout is located by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.fendavio.app.databinding.ProgressValueBinding mboundView11;
    // listeners
    private OnClickListenerImpl mNavDrawerItemViewModelOnClickItemAndroidViewViewOnClickListener;

    public NavigationDrawerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavigationDrawerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the progress object and 1 for the item model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.fendavio.app.databinding.ProgressValueBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.textName.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll dereferences mboundView11, which is assigned just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks in executeBindings (0x6 and 0x7), so a full pass
                // re-reads the text, listener and progress.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false.
        if (23 == variableId) {
            setNavDrawerItemViewModel((com.fendavio.app.viewmodel.NavigationDrawerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavDrawerItemViewModel(@Nullable com.fendavio.app.viewmodel.NavigationDrawerItemViewModel NavDrawerItemViewModel) {
        // Registers slot 1 on the new model before storing it, so its change reports reach
        // onChangeNavDrawerItemViewModel.
        updateRegistration(1, NavDrawerItemViewModel);
        this.mNavDrawerItemViewModel = NavDrawerItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavDrawerItemViewModelProgress((com.fendavio.app.viewmodel.ProgressViewModel) object, fieldId);
            case 1 :
                return onChangeNavDrawerItemViewModel((com.fendavio.app.viewmodel.NavigationDrawerItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavDrawerItemViewModelProgress(com.fendavio.app.viewmodel.ProgressViewModel NavDrawerItemViewModelProgress, int fieldId) {
        // A whole-object change of the progress model sets only the progress bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavDrawerItemViewModel(com.fendavio.app.viewmodel.NavigationDrawerItemViewModel NavDrawerItemViewModel, int fieldId) {
        // A whole-object change of the item model sets the model bit, which re-reads every value
        // on the next pass.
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
        // Takes a snapshot of the flags and clears them under the lock, so a change during the
        // pass causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.NavigationDrawerItemViewModel navDrawerItemViewModel = mNavDrawerItemViewModel;
        com.fendavio.app.viewmodel.ProgressViewModel navDrawerItemViewModelProgress = null;
        java.lang.String navDrawerItemViewModelText = null;
        android.view.View.OnClickListener navDrawerItemViewModelOnClickItemAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is the model bit plus the full bit; a progress-only change (0x1) gives 0x1 & 0x6
            // = 0, so the text and listener are not re-read.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (navDrawerItemViewModel != null) {
                        // read navDrawerItemViewModel.onClickItem(android.view.View)
                        navDrawerItemViewModelOnClickItemAndroidViewViewOnClickListener = (((mNavDrawerItemViewModelOnClickItemAndroidViewViewOnClickListener == null) ? (mNavDrawerItemViewModelOnClickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mNavDrawerItemViewModelOnClickItemAndroidViewViewOnClickListener).setValue(navDrawerItemViewModel));
                        // read navDrawerItemViewModel.text
                        navDrawerItemViewModelText = navDrawerItemViewModel.getText();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {


                    if (navDrawerItemViewModel != null) {
                        // read navDrawerItemViewModel.progress
                        navDrawerItemViewModelProgress = navDrawerItemViewModel.getProgress();
                    }
                    // Re-registers slot 0 on the progress object just read, so its later changes
                    // set bit 0x1; a null value drops the listener.
                    updateRegistration(0, navDrawerItemViewModelProgress);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener removes click handling from the row when there is no model.
            this.mboundView1.setOnClickListener(navDrawerItemViewModelOnClickItemAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, navDrawerItemViewModelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the progress model to the include before its bindings run below, so it is
            // shown in this same pass.
            this.mboundView11.setProgressViewModel(navDrawerItemViewModelProgress);
        }
        // Runs the include's pending bindings on every pass, even when no bit of this binding was
        // set.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fendavio.app.viewmodel.NavigationDrawerItemViewModel value;
        public OnClickListenerImpl setValue(com.fendavio.app.viewmodel.NavigationDrawerItemViewModel value) {
            // Each call replaces the model in the one shared instance, so every row click goes to
            // the most recently bound model.
            this.value = value;
            // Returns null for a null model, so the caller installs no listener at all rather than
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's onClickItem.
            this.value.onClickItem(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navDrawerItemViewModel.progress
        flag 1 (0x2L): navDrawerItemViewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
