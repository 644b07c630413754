/*
 * Binds a unit view model to a single pager: its topics list becomes the pages, and its item
 * binder and page-change listener are handed to the pager through ViewPagerBindings. Slot 1
 * watches the model and slot 0 the topics list. Notifications from either set bits in mDirtyFlags
 * and request a rebind, and executeBindings snapshots and clears the bits, then reapplies only
 * what their masks cover.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TopicSelectBindingImpl extends TopicSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings needs one slot: the
        // pager at index 0, which is also the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TopicSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TopicSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.fendavio.app.view.ExtendedViewPager) bindings[0]
            );
        this.topicPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, present in both masks 0x7 and 0x6.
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
        // 35 is the id of the unitViewModel variable
        if (35 == variableId) {
            setUnitViewModel((com.fendavio.app.viewmodel.UnitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitViewModel(@Nullable com.fendavio.app.viewmodel.UnitViewModel UnitViewModel) {
        // Moves slot 1 to the new model, so the old one no longer reaches onFieldChange.
        updateRegistration(1, UnitViewModel);
        this.mUnitViewModel = UnitViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnitViewModelTopics((androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.TopicViewModel>) object, fieldId);
            case 1 :
                return onChangeUnitViewModel((com.fendavio.app.viewmodel.UnitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnitViewModelTopics(androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.TopicViewModel> UnitViewModelTopics, int fieldId) {
        // A topics-list notification with field id 0 sets 0x1, which only mask 0x7 includes: the
        // pages are reset, but the binder and listener are not.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitViewModel(com.fendavio.app.viewmodel.UnitViewModel UnitViewModel, int fieldId) {
        // Field id 0 treats the whole model as changed and sets 0x2, which refreshes everything.
        // Field id 34 sets 0x1 like a list change, so only the pages are reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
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
            // Snapshot and clear under the lock so notifications arriving during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.TopicViewModel> unitViewModelTopics = null;
        com.fendavio.app.adapter.binder.ItemBinder unitViewModelTopicItemBinder = null;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener unitViewModelTopicChangeListener = null;
        com.fendavio.app.viewmodel.UnitViewModel unitViewModel = mUnitViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // 0x6 is the model bit plus the full-refresh bit: the binder and listener are
                // re-read only then. topicChangeListener and topics are read as fields, not
                // through getters.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (unitViewModel != null) {
                            // read unitViewModel.topicItemBinder
                            unitViewModelTopicItemBinder = unitViewModel.getTopicItemBinder();
                            // read unitViewModel.topicChangeListener
                            unitViewModelTopicChangeListener = unitViewModel.topicChangeListener;
                        }
                }

                if (unitViewModel != null) {
                    // read unitViewModel.topics
                    unitViewModelTopics = unitViewModel.topics;
                }
                // Re-registers slot 0 on the current topics list on each pass, or clears it when
                // the model is null, so changes to a replaced list no longer arrive.
                updateRegistration(0, unitViewModelTopics);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a topics-list change gives dirtyFlags 0x1; 0x1 & 0x7 is non-zero, so
            // setPages runs, but 0x1 & 0x6 is zero, so the binder and listener calls are skipped.
            com.fendavio.app.binding.ViewPagerBindings.setPages(this.topicPager, unitViewModelTopics);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model both values stay null and are passed on as null.
            com.fendavio.app.binding.ViewPagerBindings.setPageViewBinder(this.topicPager, unitViewModelTopicItemBinder);
            com.fendavio.app.binding.ViewPagerBindings.setOnRefreshHandler(this.topicPager, unitViewModelTopicChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
