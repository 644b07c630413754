/*
 * Abstract binding for the choice_item_image layout. It exposes the layout's ImageView and
 * TextView as public fields and holds the bound ChoiceViewModel. Static inflate and bind factories
 * create instances: the overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads. Those overloads inflate R.layout.choice_item_image or bind an existing
 * view through ViewDataBinding. The subclass implements setChoiceViewModel, which stores the model
 * and schedules a rebind.
 */
package com.fendavio.app.databinding;

import androidx.databinding.Bindable;

public abstract class ChoiceItemImageBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.ImageView imageView;
    public final android.widget.TextView text;
    /**
     * Written only by the subclass setter. getChoiceViewModel returns null until a model is set.
     */
    @Bindable
    protected com.fendavio.app.viewmodel.ChoiceViewModel mChoiceViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches;
     * ChoiceItemImageBindingImpl passes 2.
     */
    protected ChoiceItemImageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.text = text;
    }

    public abstract void setChoiceViewModel(com.fendavio.app.viewmodel.ChoiceViewModel ChoiceViewModel);

    public com.fendavio.app.viewmodel.ChoiceViewModel getChoiceViewModel() {
        return mChoiceViewModel;
    }

    public static ChoiceItemImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChoiceItemImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChoiceItemImageBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoiceItemImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return androidx.databinding.ViewDataBinding.<ChoiceItemImageBinding>inflateInternal(inflater, com.fendavio.app.R.layout.choice_item_image, root, attachToRoot, component);
    }

    @Deprecated
    public static ChoiceItemImageBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return androidx.databinding.ViewDataBinding.<ChoiceItemImageBinding>inflateInternal(inflater, com.fendavio.app.R.layout.choice_item_image, null, false, component);
    }

    @Deprecated
    public static ChoiceItemImageBinding bind(android.view.View view, Object component) {
        // Binds an already inflated view and casts the result to this type.
        return (ChoiceItemImageBinding) bind(component, view, com.fendavio.app.R.layout.choice_item_image);
    }
}
