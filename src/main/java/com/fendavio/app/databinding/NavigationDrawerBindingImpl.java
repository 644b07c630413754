/*
 * Keeps the navigation drawer views in step with a NavigationDrawerViewModel. Setting the model,
 * or any change it reports, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads only the parts whose bits are set and pushes them into the RecyclerView, the login
 * TextView and the included exit-item binding. Three observable slots are used: 0 for the model, 1
 * for its items list and 2 for its exit item. The last two are re-registered each time they are
 * read. Bits 0x1, 0x2 and 0x4 follow those three sources, and 0x8 marks a full invalidation.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;

@SuppressWarnings("unchecked")
public class NavigationDrawerBindingImpl extends NavigationDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, login text 1, item list 2, footer 3, the footer's included
        // navigation_drawer_item binding 4, and header 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"navigation_drawer_item"},
            new int[] {4},
            new int[] {R.layout.navigation_drawer_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The header is found by id only, which is why it gets no setTag call in the constructor.
        sViewsWithIds.put(R.id.header, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.fendavio.app.databinding.NavigationDrawerItemBinding mboundView3;

    public NavigationDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching the slot ids 0 to 2 that updateRegistration uses
        // below.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.drawerItemList.setTag(null);
        this.footer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.fendavio.app.databinding.NavigationDrawerItemBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        this.textLogin.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll dereferences mboundView3, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask in executeBindings (0x9, 0xb and 0xd), so the next
                // pass re-reads every value.
                mDirtyFlags = 0x8L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false, which tells the caller the
        // value was not applied.
        if (24 == variableId) {
            setNavDrawerViewModel((com.fendavio.app.viewmodel.NavigationDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavDrawerViewModel(@Nullable com.fendavio.app.viewmodel.NavigationDrawerViewModel NavDrawerViewModel) {
        // Registering slot 0 first moves the change listener from the old model to the new one
        // before the reference is replaced.
        updateRegistration(0, NavDrawerViewModel);
        this.mNavDrawerViewModel = NavDrawerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the property change to this binding's own listeners, then schedules the rebind
        // that applies the new model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change report by the slot it was registered under in setNavDrawerViewModel
        // or executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeNavDrawerViewModel((com.fendavio.app.viewmodel.NavigationDrawerViewModel) object, fieldId);
            case 1 :
                return onChangeNavDrawerViewModelItems((androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.NavigationDrawerItemViewModel>) object, fieldId);
            case 2 :
                return onChangeNavDrawerViewModelExitItem((com.fendavio.app.viewmodel.NavigationDrawerItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavDrawerViewModel(com.fendavio.app.viewmodel.NavigationDrawerViewModel NavDrawerViewModel, int fieldId) {
        // Field id 0 means the whole model changed, so the model bit is set and the next pass
        // re-reads everything that depends on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavDrawerViewModelItems(androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.NavigationDrawerItemViewModel> NavDrawerViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Any whole-list change marks only the items bit.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavDrawerViewModelExitItem(com.fendavio.app.viewmodel.NavigationDrawerItemViewModel NavDrawerViewModelExitItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change to the exit item marks only its own bit, so only the footer include
                    // is rebound.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during this pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.NavigationDrawerViewModel navDrawerViewModel = mNavDrawerViewModel;
        java.lang.String navDrawerViewModelUserLogin = null;
        com.fendavio.app.view.Arrangement navDrawerViewModelArrangement = null;
        com.fendavio.dao.User navDrawerViewModelUser = null;
        androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.NavigationDrawerItemViewModel> navDrawerViewModelItems = null;
        com.fendavio.app.viewmodel.NavigationDrawerItemViewModel NavDrawerViewModelExitItem = null;
        com.fendavio.app.adapter.binder.ItemBinder<com.fendavio.app.viewmodel.NavigationDrawerViewModel> navDrawerViewModelDrawerItemBinder = null;

        // 0xf covers all four bits; if no bit is set, every read is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is the model bit plus the full bit, so only a new model or a full invalidation
            // re-reads the user, item binder and arrangement.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (navDrawerViewModel != null) {
                        // read navDrawerViewModel.user
                        navDrawerViewModelUser = navDrawerViewModel.getUser();
                        // read navDrawerViewModel.drawerItemBinder
                        navDrawerViewModelDrawerItemBinder = navDrawerViewModel.getDrawerItemBinder();
                        // read navDrawerViewModel.arrangement
                        navDrawerViewModelArrangement = navDrawerViewModel.getArrangement();
                    }


                    // A null model or null user leaves the login text null, so the TextView is
                    // cleared rather than keeping a stale value.
                    if (navDrawerViewModelUser != null) {
                        // read navDrawerViewModel.user.login
                        navDrawerViewModelUserLogin = navDrawerViewModelUser.getLogin();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {


                    if (navDrawerViewModel != null) {
                        // read navDrawerViewModel.items
                        navDrawerViewModelItems = navDrawerViewModel.items;
                    }
                    // Re-registers slot 1 on the list that was just read, so a replaced list is
                    // observed from now on; a null list drops the listener.
                    updateRegistration(1, navDrawerViewModelItems);
            }
            // Example: an exit-item change sets 0x4; 0x4 & 0xd is nonzero, while 0x4 & 0x9 and 0x4
            // & 0xb are zero, so only this branch runs.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (navDrawerViewModel != null) {
                        // read navDrawerViewModel.exitItem
                        NavDrawerViewModelExitItem = navDrawerViewModel.getExitItem();
                    }
                    // Re-registers slot 2 on the current exit item, so its later changes reach
                    // onChangeNavDrawerViewModelExitItem.
                    updateRegistration(2, NavDrawerViewModelExitItem);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The arrangement and the item binder are applied before setItems below, so when
            // several bits are set the list receives its items last.
            com.fendavio.app.binding.RecyclerViewBindings.setArrangement(this.drawerItemList, navDrawerViewModelArrangement);
            com.fendavio.app.binding.RecyclerViewBindings.setItemViewBinder(this.drawerItemList, navDrawerViewModelDrawerItemBinder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLogin, navDrawerViewModelUserLogin);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs on the model bit, the items bit or the full bit; for example, a list change
            // alone (0x2) reaches only this call.
            com.fendavio.app.binding.RecyclerViewBindings.setItems(this.drawerItemList, navDrawerViewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the exit item to the include before its bindings run below, so the child
            // binds it in this same pass.
            this.mboundView3.setNavDrawerItemViewModel(NavDrawerViewModelExitItem);
        }
        // Runs the child's pending bindings on every pass, even when no bit of this binding was
        // set.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navDrawerViewModel
        flag 1 (0x2L): navDrawerViewModel.items
        flag 2 (0x4L): navDrawerViewModel.exitItem
        flag 3 (0x8L): null
        flag mapping end*/
}
