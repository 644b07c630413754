/*
 * Fills the settings screen from a DeviceViewModel: a tech-info TextView, a Spinner of server
 * types with its item binder and selection, a database-version label and a purge Button. Two
 * objects are observed: the model as field 0 and its serverTypes list as field 1. Their change
 * callbacks set bits in mDirtyFlags. executeBindings reads and clears those bits and touches only
 * the views whose mask meets them. Flags 0 to 2 map to the model, the list and techInfo, and flag
 * 3 forces everything, so every mask includes 0x8.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendavio.app.R;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.binding.SpinnerBindings;
import com.fendavio.app.viewmodel.DeviceViewModel;
import com.fendavio.app.viewmodel.ServerTypeViewModel;

public class SettingsBindingImpl extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Spinner mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    // listeners
    private OnClickListenerImpl mDeviceViewModelOnPurgeClickAndroidViewViewOnClickListener;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observed slots for the model and its serverTypes list.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets flag 3, so the first executeBindings fills every view even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 9: deviceViewModel
        if (9 == variableId) {
            setDeviceViewModel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceViewModel(@Nullable DeviceViewModel DeviceViewModel) {
        // Moves observed field 0 to the new model. The list in field 1 is re-registered later,
        // inside executeBindings, once flag 0 makes it re-read serverTypes.
        updateRegistration(0, DeviceViewModel);
        this.mDeviceViewModel = DeviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceViewModel((DeviceViewModel) object, fieldId);
            case 1 :
                return onChangeDeviceViewModelServerTypes((ObservableArrayList<ServerTypeViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceViewModel(DeviceViewModel DeviceViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // A change of any property sets flag 0, which lies in every mask and so refreshes all
            // views.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 31: techInfo
        else if (fieldId == 31) {
            // A techInfo change sets flag 2 only; mask 0xd then rewrites just the first TextView.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 30: serverTypes
        else if (fieldId == 30) {
            // A serverTypes change sets flag 1. Mask 0xb then re-reads the list, re-registers it
            // and resets the spinner items, leaving the other views alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelServerTypes(ObservableArrayList<ServerTypeViewModel> DeviceViewModelServerTypes, int fieldId) {
        // The list's own changes arrive as id 0 and also set flag 1, so adding or removing items
        // reloads the spinner.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change raised during this pass
            // sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener deviceViewModelOnPurgeClickAndroidViewViewOnClickListener = null;
        int deviceViewModelGetSelected = 0;
        ItemBinder<ServerTypeViewModel> deviceViewModelServerTypeItemBinder = null;
        ObservableArrayList<ServerTypeViewModel> deviceViewModelServerTypes = null;
        DeviceViewModel deviceViewModel = mDeviceViewModel;
        java.lang.String deviceViewModelDbVersion = null;
        java.lang.String stringDbVersionViewResourcesGetStringRStringLabelDb = null;
        java.lang.String deviceViewModelTechInfo = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is flags 0 and 3, so only a new model or a full refresh rebuilds the version
            // label, listener, binder and selection. The label is built even with a null model,
            // and string concatenation then writes the word null after the label and a space.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (deviceViewModel != null) {
                        // read deviceViewModel.dbVersion
                        deviceViewModelDbVersion = deviceViewModel.getDbVersion();
                        // read deviceViewModel::onPurgeClick
                        if (mDeviceViewModelOnPurgeClickAndroidViewViewOnClickListener == null) {
                            mDeviceViewModelOnPurgeClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // Re-aims the kept listener at this model; setValue returns the same
                        // object because the model is non-null here.
                        deviceViewModelOnPurgeClickAndroidViewViewOnClickListener = mDeviceViewModelOnPurgeClickAndroidViewViewOnClickListener.setValue(deviceViewModel);
                    }


                    // read @string/label_db + " " + deviceViewModelDbVersion
                    stringDbVersionViewResourcesGetStringRStringLabelDb = (mboundView3.getResources().getString(R.string.label_db)) + (" ") + (deviceViewModelDbVersion);


                    // With a null model the selection stays 0 and the binder stays null when both
                    // are passed to the spinner.
                    if (deviceViewModel != null) {
                        // read deviceViewModel.getSelected()
                        deviceViewModelGetSelected = deviceViewModel.getSelected();
                        // read deviceViewModel.serverTypeItemBinder
                        deviceViewModelServerTypeItemBinder = deviceViewModel.getServerTypeItemBinder();
                    }
            }
            // 0xb is flags 0, 1 and 3, so a new model, a swapped list or a full refresh re-reads
            // serverTypes.
            if ((dirtyFlags & 0xbL) != 0) {



                    if (deviceViewModel != null) {
                        // read deviceViewModel.serverTypes
                        deviceViewModelServerTypes = deviceViewModel.serverTypes;
                    }
                    // Points observed field 1 at the current list, so edits to a replaced list
                    // stop reaching this binding; with no model it receives null.
                    updateRegistration(1, deviceViewModelServerTypes);
            }
            // 0xd is flags 0, 2 and 3. For example, a techInfo change alone gives 0x4, and 0x4 &
            // 0xd is nonzero.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (deviceViewModel != null) {
                        // read deviceViewModel.techInfo
                        deviceViewModelTechInfo = deviceViewModel.getTechInfo();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, deviceViewModelTechInfo);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            SpinnerBindings.setItems(this.mboundView2, deviceViewModelServerTypes);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            SpinnerBindings.setItemViewBinder(this.mboundView2, deviceViewModelServerTypeItemBinder);
            // Runs after the items and the item binder have been applied in the same pass.
            SpinnerBindings.setSelection(this.mboundView2, deviceViewModelGetSelected);
            TextViewBindingAdapter.setText(this.mboundView3, stringDbVersionViewResourcesGetStringRStringLabelDb);
            // With no model the listener is null here, which removes any earlier click handler
            // from the button.
            this.mboundView4.setOnClickListener(deviceViewModelOnPurgeClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Click adapter that forwards to the model's onPurgeClick; one instance is held in a field and
     * reused across passes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private DeviceViewModel value;
        public OnClickListenerImpl setValue(DeviceViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onPurgeClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceViewModel
        flag 1 (0x2L): deviceViewModel.serverTypes
        flag 2 (0x4L): deviceViewModel.techInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
