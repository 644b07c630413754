/*
 * Abstract binding for the chore_item layout. It exposes the chore name TextView and imageView2 as
 * public fields and has no bound variables. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads. Those
 * overloads inflate R.layout.chore_item or bind an already inflated view.
 */
package com.fendavio.app.databinding;

public abstract class ChoreItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView choreName;
    public final android.widget.ImageView imageView2;

    /**
     * The TextView comes before the ImageView here; ChoreItemBindingImpl passes bindings[2] and
     * then bindings[1] to match this order.
     */
    protected ChoreItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView choreName, android.widget.ImageView imageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choreName = choreName;
        this.imageView2 = imageView2;
    }

    public static ChoreItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChoreItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChoreItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoreItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<ChoreItemBinding>inflateInternal(inflater, com.fendavio.app.R.layout.chore_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ChoreItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Returns a detached view tree, because root is null and attachToRoot is false.
        return androidx.databinding.ViewDataBinding.<ChoreItemBinding>inflateInternal(inflater, com.fendavio.app.R.layout.chore_item, null, false, component);
    }

    @Deprecated
    public static ChoreItemBinding bind(android.view.View view, Object component) {
        // The layout id tells the base class which layout the given view was inflated from.
        return (ChoreItemBinding) bind(component, view, com.fendavio.app.R.layout.chore_item);
    }
}
