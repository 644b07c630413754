/*
 * Dispatches each call to the first binder in the collection whose canHandle accepts the model, so
 * the collection's iteration order settles overlaps. Both lookups throw IllegalStateException when
 * no binder accepts the model.
 */
package com.fendavio.app.adapter.binder;

import androidx.annotation.LayoutRes;

import java.util.Collection;

public class CompositeItemBinder<T> implements ItemBinder<T>
{
    private final Collection<ItemBinder<T>> mBinders;

    public CompositeItemBinder(Collection<ItemBinder<T>> binders)
    {
        mBinders = binders;
    }

    @LayoutRes
    @Override
    public int getLayoutRes(T model)
    {
        // Zero stands for "not found", so a matching binder that itself returns 0 is treated the
        // same way and makes the call throw.
        int layoutRes = 0;
        for (ItemBinder<T> binder : mBinders)
        {
            if (binder.canHandle(model))
            {
                layoutRes = binder.getLayoutRes(model);
                break;
            }
        }
        if (layoutRes == 0) throw new IllegalStateException("Cannot find a binder to handle the model.");
        return layoutRes;
    }

    @Override
    public int getBindingVariable(T model)
    {
        int bindingVariable = 0;
        for (ItemBinder<T> binder : mBinders)
        {
            if (binder.canHandle(model))
            {
                bindingVariable = binder.getBindingVariable(model);
                break;
            }
        }
        if (bindingVariable == 0) throw new IllegalStateException("Cannot find a binder to handle the model.");
        return bindingVariable;
    }

    @Override
    public int size()
    {
        // Counts binders, not models: two binders give 2, whatever models they handle.
        return mBinders.size();
    }

    @Override
    public boolean canHandle(T model)
    {
        // True when at least one binder accepts; an empty collection gives false.
        return mBinders.stream().anyMatch(binder -> binder.canHandle(model));
    }
}
