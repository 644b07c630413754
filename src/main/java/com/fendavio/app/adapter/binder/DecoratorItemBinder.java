/*
 * Abstract wrapper that forwards all four ItemBinder calls unchanged to the binder given at
 * construction, so a subclass overrides only the calls it alters and inherits the rest.
 */
package com.fendavio.app.adapter.binder;

import androidx.annotation.LayoutRes;

public abstract class DecoratorItemBinder<T> implements ItemBinder<T> {
    /**
     * Not null-checked; a null here makes every forwarded call throw NullPointerException.
     */
    private final ItemBinder<T> mItemBinder;

    public DecoratorItemBinder(ItemBinder<T> itemBinder) {
        mItemBinder = itemBinder;
    }

    @LayoutRes
    @Override
    public int getLayoutRes(T model) {
        return mItemBinder.getLayoutRes(model);
    }

    @Override
    public int getBindingVariable(T model) {
        return mItemBinder.getBindingVariable(model);
    }

    @Override
    public int size() {
        return mItemBinder.size();
    }

    @Override
    public boolean canHandle(T model) {
        return mItemBinder.canHandle(model);
    }
}
