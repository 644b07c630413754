/*
 * Per-model choice of layout and data-binding variable, plus acceptance test and binder count.
 */
package com.fendavio.app.adapter.binder;

import androidx.annotation.LayoutRes;

public interface ItemBinder<T>
{
    @LayoutRes int getLayoutRes(T model);
    int getBindingVariable(T model);
    int size();
    boolean canHandle(T model);
}
