package com.fendavio.app.adapter.binder.util;

import android.os.Build;

import com.fendavio.app.adapter.binder.DecoratorItemBinder;
import com.fendavio.app.adapter.binder.ItemBinder;

import java.util.Arrays;

/**
 * Applies the wrapped binder only on a device that runs x86_64 code (an emulator or an x86
 * tablet), and only where the wrapped binder itself applies.
 */
public class HasX64<T> extends DecoratorItemBinder<T> {

    public HasX64(ItemBinder<T> itemBinder) {
        super(itemBinder);
    }

    @Override
    public boolean canHandle(T model) {
        return Arrays.asList(Build.SUPPORTED_ABIS).contains("x86_64") && super.canHandle(model);
    }
}
