/*
 * Data-binding adapters that set up a RecyclerView: items, item binder, layout arrangement, scroll
 * position and scroll listener. Items and binder can be bound in either order, because the item
 * binder builds its adapter from the items kept in a view tag. Until a binder arrives, the items
 * exist only in that tag.
 */
package com.fendavio.app.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.adapter.RecyclerViewBindingAdapter;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.view.Arrangement;
import com.fendavio.app.view.WrappableGridLayoutManager;
import com.fendavio.app.view.WrappableLinearLayoutManager;

import java.util.Collection;

public class RecyclerViewBindings
{
    /**
     * Tag key for the latest items, with or without an adapter; setItemViewBinder reads them back
     * from the tag.
     */
    private static final int TAG_ITEMS = -100;

    @BindingAdapter({"bind:items"})
    public static <T> void setItems(RecyclerView recyclerView, Collection<T> items)
    {
        RecyclerViewBindingAdapter adapter = (RecyclerViewBindingAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // With an adapter present, the items go both to it and to the tag, so a later binder
            // change keeps them.
            adapter.setItems(items);
            recyclerView.setTag(TAG_ITEMS, items);
        } else {
            // The tag always holds the latest items, so a replacement adapter starts from them.
            recyclerView.setTag(TAG_ITEMS, items);
        }
    }

    @BindingAdapter({"bind:itemBinder"})
    public static <T> void setItemViewBinder(RecyclerView recyclerView, ItemBinder<T> itemBinder)
    {
        // items set before the adapter existed are kept in the view tag
        Collection<T> items = (Collection<T>) recyclerView.getTag(TAG_ITEMS);
        // Each binder change replaces the adapter outright; the tag is null if items were never
        // set, and that null is passed on as it is.
        recyclerView.setAdapter(new RecyclerViewBindingAdapter<>(itemBinder, items, recyclerView));
    }

    @BindingAdapter({"bind:arrangement"})
    public static void setArrangement(RecyclerView recyclerView, Arrangement arrangement)
    {
        // Span 0 is raised to 1 by enforceMinSpanCount, so GRIDN without bind:span lays out a
        // single column.
        setArrangement(recyclerView, arrangement, 0);
    }

    @BindingAdapter(value={"bind:arrangement", "bind:span"}, requireAll = true)
    public static void setArrangement(RecyclerView recyclerView, Arrangement arrangement, int span)
    {
        // A null arrangement leaves the current layout manager in place.
        if (arrangement == null) return;

        RecyclerView.LayoutManager layoutManager;
        switch (arrangement) {
            case LINEAR_WRAP:
                layoutManager = new WrappableLinearLayoutManager(recyclerView.getContext());
                // The wrap variants turn on auto-measure so the list can size itself to its
                // content.
                layoutManager.setAutoMeasureEnabled(true);
                break;
            case GRID2:
                layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
                break;
            case GRID2_WRAP:
                layoutManager = new WrappableGridLayoutManager(recyclerView.getContext(), 2);
                layoutManager.setAutoMeasureEnabled(true);
                break;
            case GRIDN:
                // Only GRIDN and GRIDN_WRAP use the span; the GRID2 variants fix it at 2.
                layoutManager = new GridLayoutManager(recyclerView.getContext(), enforceMinSpanCount(span));
                break;
            case GRIDN_WRAP:
                layoutManager = new WrappableGridLayoutManager(recyclerView.getContext(), enforceMinSpanCount(span));
                layoutManager.setAutoMeasureEnabled(true);
                break;
            case LINEAR_HORIZONTAL:
                layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                break;
            case LINEAR_HORIZONTAL_WRAP:
                layoutManager = new WrappableLinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setAutoMeasureEnabled(true);
                break;
            // Any value not listed gets a vertical LinearLayoutManager.
            default:
                layoutManager = new LinearLayoutManager(recyclerView.getContext());
                break;
        }

        recyclerView.setLayoutManager(layoutManager);
    }

    @BindingAdapter({"bind:scrollTo"})
    public static void setScrollTo(RecyclerView recyclerView, int position)
    {
        // Needs a layout manager already set, for example through bind:arrangement; with none,
        // getLayoutManager returns null and this throws NullPointerException.
        recyclerView.getLayoutManager().scrollToPosition(position);
    }

    @BindingAdapter({"bind:onScrollChange"})
    public static void setScrollChangeListener(RecyclerView recyclerView, RecyclerView.OnScrollListener listener)
    {
        // setOnScrollListener holds a single listener and replaces the one set earlier this way,
        // rather than adding another.
        recyclerView.setOnScrollListener(listener);
    }

    private static int enforceMinSpanCount(int span)
    {
        // Clamps to at least 1: 3 stays 3, while 0 or -2 become 1.
        return span > 0 ? span : 1;
    }
}
