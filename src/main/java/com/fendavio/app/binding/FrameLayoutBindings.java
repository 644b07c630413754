/*
 * Inflates the layout that an ItemBinder picks for one item into a FrameLayout and binds the item
 * to it.
 */
package com.fendavio.app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.adapter.binder.ItemBinder;

public class FrameLayoutBindings
{
    /**
     * Each call replaces any existing children, so binding twice shows only the latest
     * view.
     */
    public static <T> void assignItemViewBinder(FrameLayout frameLayout, ItemBinder<T> itemBinder, T item) {
        // attachToParent is false, so the frame only supplies layout params; the root is added by
        // hand once the old children are removed.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(frameLayout.getContext()),
                itemBinder.getLayoutRes(item), frameLayout, false);
        binding.setVariable(itemBinder.getBindingVariable(item), item);
        binding.executePendingBindings();
        frameLayout.removeAllViews();
        frameLayout.addView(binding.getRoot());
    }
}
