/*
 * Abstract binding for the chore_select layout. It exposes four views as public fields: the chore
 * RecyclerView, the header view, the comment input field and imageView4. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads inflate R.layout.chore_select or bind an existing view. The layout
 * binds no variables, so the class only hands out view references.
 */
package com.fendavio.app.databinding;

public abstract class ChoreSelectBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView choreList;
    /**
     * Typed as a plain View, so callers must cast it to use anything more specific.
     */
    public final android.view.View choresHeader;
    public final com.fendavio.app.nextgen.helpers.FixedTextInputEditText contractComment;
    public final android.widget.ImageView imageView4;

    /**
     * The constructor order differs from the bindings slot order; ChoreSelectBindingImpl reorders
     * its casts to match this signature.
     */
    protected ChoreSelectBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView choreList, android.view.View choresHeader, com.fendavio.app.nextgen.helpers.FixedTextInputEditText contractComment, android.widget.ImageView imageView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choreList = choreList;
        this.choresHeader = choresHeader;
        this.contractComment = contractComment;
        this.imageView4 = imageView4;
    }

    public static ChoreSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChoreSelectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChoreSelectBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoreSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Attaches the inflated views to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ChoreSelectBinding>inflateInternal(inflater, com.fendavio.app.R.layout.chore_select, root, attachToRoot, component);
    }

    @Deprecated
    public static ChoreSelectBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the caller is responsible for adding the root to a
        // hierarchy.
        return androidx.databinding.ViewDataBinding.<ChoreSelectBinding>inflateInternal(inflater, com.fendavio.app.R.layout.chore_select, null, false, component);
    }

    @Deprecated
    public static ChoreSelectBinding bind(android.view.View view, Object component) {
        // Binds a view inflated elsewhere from chore_select and casts the result.
        return (ChoreSelectBinding) bind(component, view, com.fendavio.app.R.layout.chore_select);
    }
}
