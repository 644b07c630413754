/*
 * Keeps the header's two TextViews in step with one TopicViewModel. setTopicViewModel and
 * callbacks from the registered model set bit 0x1, invalidateAll sets 0x2, and each asks for a
 * rebind. executeBindings then takes and clears the flags and, if either bit was set, copies the
 * unit name and number into the views.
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
 * Binds a TopicViewModel's unit name and page number ("2 / 3").
 */
public class TopicHeaderBindingImpl extends TopicHeaderBinding {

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

    public TopicHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 3 views: the root LinearLayout at index 0 and the two TextViews at
        // 1 and 2, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopicHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textUnit.setTag(null);
        this.textNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending 0x1, which loses nothing because either
            // bit rebinds both views.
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
        if (BR.topicViewModel == variableId) {
            setTopicViewModel((com.fendavio.app.viewmodel.TopicViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTopicViewModel(@Nullable com.fendavio.app.viewmodel.TopicViewModel topicViewModel) {
        // Replaces whatever was registered in slot 0 with the new model, so onFieldChange hears
        // from this model only.
        updateRegistration(0, topicViewModel);
        this.mTopicViewModel = topicViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topicViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the observed model (slot 0) rebinds every view.
        if (localFieldId == 0) {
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
            // Flags are read and cleared in one locked step, so a change arriving while the views
            // are written leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.TopicViewModel topicViewModel = mTopicViewModel;
        // Example: after only setTopicViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so both
        // views rebind; with a null model both receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUnit, topicViewModel != null ? topicViewModel.getUnitName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNumber, topicViewModel != null ? topicViewModel.getNumber() : null);
        }
    }
}
