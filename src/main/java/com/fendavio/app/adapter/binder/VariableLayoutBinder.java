/*
 * Returns one fixed layout and binding variable for every model and accepts all models, and it
 * counts as a single binder in size.
 */
package com.fendavio.app.adapter.binder;

import androidx.annotation.LayoutRes;

public class VariableLayoutBinder<T>
        implements ItemBinder<T>
{
    /**
     * Protected so that subclasses such as the attachment binders reuse both values and replace
     * only canHandle.
     */
    protected final int mBindingVariable;
    protected final int mLayoutId;

    public VariableLayoutBinder(int bindingVariable, @LayoutRes int layoutId)
    {
        mBindingVariable = bindingVariable;
        mLayoutId = layoutId;
    }

    @LayoutRes
    @Override
    public int getLayoutRes(T model)
    {
        return mLayoutId;
    }

    @Override
    public int getBindingVariable(T model)
    {
        return mBindingVariable;
    }

    @Override
    public boolean canHandle(T model)
    {
        return true;
    }

    @Override
    public int size()
    {
        return 1;
    }
}
