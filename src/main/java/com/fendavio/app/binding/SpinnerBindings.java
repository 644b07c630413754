/*
 * Binds items, an item binder and a selection to a Spinner, keeping the items in a view tag so
 * that an adapter built later starts from them.
 */
package com.fendavio.app.binding;

import android.widget.Spinner;

import androidx.databinding.BindingAdapter;

import com.fendavio.app.adapter.SpinnerBindingAdapter;
import com.fendavio.app.adapter.binder.ItemBinder;

import java.util.Collection;

public class SpinnerBindings
{
    private static final int TAG_ITEMS = -100;

    @BindingAdapter({"bind:items"})
    public static <T> void setItems(Spinner spinner, Collection<T> items)
    {
        // Null items are ignored, so the tag and the adapter keep the previous list.
        if (items == null) return;

        SpinnerBindingAdapter adapter = (SpinnerBindingAdapter) spinner.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
            spinner.setTag(TAG_ITEMS, items);
        } else {
            spinner.setTag(TAG_ITEMS, items);
        }
    }

    @BindingAdapter({"bind:itemBinder"})
    public static <T> void setItemViewBinder(Spinner spinner, ItemBinder<T> itemBinder)
    {
        // A null binder leaves any existing adapter in place.
        if (itemBinder == null) return;

        // items set before the adapter existed are kept in the view tag
        Collection<T> items = (Collection<T>) spinner.getTag(TAG_ITEMS);
        SpinnerBindingAdapter adapter = new SpinnerBindingAdapter<>(itemBinder, items);
        spinner.setAdapter(adapter);
        // The adapter also serves as the selection listener, so it receives item picks.
        spinner.setOnItemSelectedListener(adapter);
    }

    @BindingAdapter({"bind:selection"})
    public static void setSelection(Spinner spinner, int position) {
        spinner.setSelection(position);
    }
}
