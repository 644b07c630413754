/*
 * Keeps one TextView in the server_type_item layout showing the name of a ServerTypeViewModel.
 * Setting the model, or a property change on it, raises a dirty bit and requests a rebind.
 * executeBindings then takes the bits under the lock, clears them and writes the name. Flag 0
 * tracks the model and flag 1 forces a full refresh, so mask 0x3 lets either one trigger the text
 * update.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendavio.app.viewmodel.ServerTypeViewModel;

public class ServerTypeItemBindingImpl extends ServerTypeItemBinding {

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
    private final TextView mboundView0;

    public ServerTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a single slot: index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ServerTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds flag 1 set and fills the text even before any model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in; 0x2 alone is enough because every
                // update mask includes it.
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
        // 29: serverTypeViewModel
        if (29 == variableId) {
            setServerTypeViewModel((ServerTypeViewModel) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServerTypeViewModel(@Nullable ServerTypeViewModel ServerTypeViewModel) {
        // Registers the new model as observed field 0, so its later property changes reach
        // onFieldChange; a model set earlier stops being watched.
        updateRegistration(0, ServerTypeViewModel);
        this.mServerTypeViewModel = ServerTypeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its own serverTypeViewModel property changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeServerTypeViewModel((ServerTypeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServerTypeViewModel(ServerTypeViewModel ServerTypeViewModel, int fieldId) {
        // 0: any property changed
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
            // Taking and zeroing the flags inside the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String serverTypeViewModelName = null;
        ServerTypeViewModel serverTypeViewModel = mServerTypeViewModel;

        // Example: after setServerTypeViewModel only 0x1 is set, and 0x1 & 0x3 is 1, so the name
        // is read. A null model leaves the name null, and the TextView receives null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (serverTypeViewModel != null) {
                    // read serverTypeViewModel.name
                    serverTypeViewModelName = serverTypeViewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, serverTypeViewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serverTypeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
