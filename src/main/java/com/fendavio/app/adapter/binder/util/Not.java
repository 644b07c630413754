package com.fendavio.app.adapter.binder.util;

import com.fendavio.app.adapter.binder.DecoratorItemBinder;
import com.fendavio.app.adapter.binder.ItemBinder;

/**
 * Applies the wrapped binder's layout exactly where the wrapped binder would not apply.
 */
public class Not<T> extends DecoratorItemBinder<T> {

    public Not(ItemBinder<T> itemBinder) {
        super(itemBinder);
    }

    @Override
    public boolean canHandle(T model) {
        return !super.canHandle(model);
    }
}
