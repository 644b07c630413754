/*
 * Abstract binding for the test-actions layout. It holds the two buttons and the current
 * AccomplishmentViewModel, and leaves storing the model and rebinding to the implementation.
 * inflate and bind build it through ViewDataBinding with the default component, and the app's
 * mapper then picks AccomplishmentTestActionsBindingImpl by the root's layout tag.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;

/**
 * Binding for R.layout.accomplishment_test_actions, included in the result screen: what follows a
 * unit's test.
 */
public abstract class AccomplishmentTestActionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonTryAgain;

    @NonNull
    public final android.widget.Button buttonReturn;

    /**
     * Only the implementation's setter writes this field, so the getter returns the last model
     * set, or null before the first set.
     */
    @Bindable
    protected com.fendavio.app.viewmodel.AccomplishmentViewModel mAccomplishmentViewModel;

    /**
     * The implementation passes in the button views it took from its mapped view array, plus the
     * number of observable slots it uses.
     */
    protected AccomplishmentTestActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button buttonTryAgain,
        android.widget.Button buttonReturn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonTryAgain = buttonTryAgain;
        this.buttonReturn = buttonReturn;
    }

    /**
     * Null is accepted. Implementations store the model and schedule a rebind.
     */
    public abstract void setAccomplishmentViewModel(@Nullable com.fendavio.app.viewmodel.AccomplishmentViewModel accomplishmentViewModel);

    @Nullable
    public com.fendavio.app.viewmodel.AccomplishmentViewModel getAccomplishmentViewModel() {
        return mAccomplishmentViewModel;
    }

    @NonNull
    public static AccomplishmentTestActionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the globally set default DataBindingComponent, so a component installed
        // through DataBindingUtil reaches this binding.
        return ViewDataBinding.<AccomplishmentTestActionsBinding>inflateInternal(inflater, R.layout.accomplishment_test_actions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a accomplishment_test_actions layout.
     */
    public static AccomplishmentTestActionsBinding bind(@NonNull View view) {
        // The cast holds for this layout's root. When the mapper finds no binding for the view's
        // tag it yields null, and null is returned.
        return (AccomplishmentTestActionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.accomplishment_test_actions);
    }
}
