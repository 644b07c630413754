/*
 * Binds pages and a page binder to a ViewPager, with the pages hosted as fragments of the current
 * screen's child fragment manager. Items are kept in a view tag so that an adapter built later
 * starts from them.
 */
package com.fendavio.app.binding;

import android.os.Parcelable;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fendavio.app.adapter.ViewPagerBindingAdapter;
import com.fendavio.app.adapter.binder.ItemBinder;

import java.util.Collection;

public class ViewPagerBindings
{
    private static final int TAG_ITEMS = -100;

    @BindingAdapter({"bind:items"})
    public static <T extends Parcelable> void setPages(ViewPager pager, Collection<T> items)
    {
        ViewPagerBindingAdapter adapter = (ViewPagerBindingAdapter) pager.getAdapter();
        // Runs on every items update and keeps up to 100 pages on each side of the current one
        // alive.
        pager.setOffscreenPageLimit(100);
        if (adapter != null) {
            adapter.setItems(items);
            pager.setTag(TAG_ITEMS, items);
        } else {
            pager.setTag(TAG_ITEMS, items);
        }
    }

    @BindingAdapter({"bind:itemBinder"})
    public static <T extends Parcelable> void setPageViewBinder(ViewPager pager, ItemBinder<T> pageBinder) {
        // Pages are hosted by the child fragment manager of the screen shown.
        FragmentManager fragmentManager = com.fendavio.app.binding.Utils.getChildFragmentManager(pager);

        // pages set before the adapter existed are kept in the view tag
        Collection<T> pageItems = (Collection<T>) pager.getTag(TAG_ITEMS);
        // Each binder change replaces the adapter; the items are null if they were never set.
        pager.setAdapter(new ViewPagerBindingAdapter<>(fragmentManager, pageBinder, pageItems));
    }

    @BindingAdapter({"bind:onRefresh"})
    public static void setOnRefreshHandler(ViewPager pager, ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so each binding registers another listener and the earlier
        // ones stay.
        pager.addOnPageChangeListener(listener);
    }
}
