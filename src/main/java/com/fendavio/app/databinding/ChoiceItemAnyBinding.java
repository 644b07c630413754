/*
 * Holds the row's views and model for a generated subclass; the app's mapper finds that subclass
 * from the root's tag, so "layout/choice_item_any_0" leads to ChoiceItemAnyBindingImpl, built with
 * its (DataBindingComponent, View) constructor.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.ChoiceViewModel;

/**
 * Binding for R.layout.choice_item_any: a choice's text (and a mark when it has an attachment),
 * driven by a ChoiceViewModel.
 */
public abstract class ChoiceItemAnyBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    /**
     * This class never assigns it, so the getter returns whatever the setter's implementation
     * stored, or null.
     */
    @Bindable
    protected ChoiceViewModel mChoiceViewModel;

    protected ChoiceItemAnyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    public abstract void setChoiceViewModel(@Nullable ChoiceViewModel choiceViewModel);

    @Nullable
    public ChoiceViewModel getChoiceViewModel() {
        return mChoiceViewModel;
    }

    @NonNull
    public static ChoiceItemAnyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChoiceItemAnyBinding>inflateInternal(inflater, R.layout.choice_item_any, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a choice_item_any layout.
     */
    public static ChoiceItemAnyBinding bind(@NonNull View view) {
        // Returns null when the root's tag is not of the form "layout/<name>_0" or the Impl class
        // is not found, and throws when the root has no tag at all.
        return (ChoiceItemAnyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.choice_item_any);
    }
}
