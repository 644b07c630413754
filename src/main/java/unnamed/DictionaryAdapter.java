/*
 * Feeds a dropdown with dictionary entries, mixing divider rows with selectable word rows. getView
 * and getDropDownView both go to createItemView, which picks the layout from the item. DIVIDER
 * gets the divider layout, and a DictionaryWord gets the item layout with its name set.
 * getItemViewType and getViewTypeCount keep the two kinds in separate recycle pools, and isEnabled
 * lets only words be chosen. Filtering is handed to a DictionaryFilter built over this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.fendavio.app.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public final class DictionaryAdapter extends ArrayAdapter implements Filterable {
    /**
     * The type getItemViewType returns for the divider and for a null item.
     */
    public static final int VIEW_TYPE_DIVIDER = 0;
    /**
     * The type getItemViewType returns for a DictionaryWord.
     */
    public static final int OPTION_TYPE = 1;
    /**
     * Result of a second ListConverter.toList call, kept apart from the ArrayList the superclass
     * holds and changes.
     */
    public final List items;
    public final DictionaryFilter filter;

    public DictionaryAdapter(Context context, xv3 dictionary) {
        // Resource id 0 is passed because every row view comes from createItemView, not from the
        // superclass's own inflation.
        super(context, 0, new ArrayList(ListConverter.toList(dictionary)));
        this.items = ListConverter.toList(dictionary);
        this.filter = new DictionaryFilter(this);
    }

    // Reuses the given view when it already matches the row kind, otherwise inflates a new one.
    public final View createItemView(int i, View view, ViewGroup viewGroup) {
        Object item = getItem(i);
        // Throws on a null item, though getItemViewType maps null to type 0.
        item.getClass();
        DictionaryItem dictionaryItem = (DictionaryItem) item;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        if (dictionaryItem.equals(DictionaryItems.DIVIDER)) {
            // The divider line id marks a recycled view as a divider row; any other view falls
            // through to a fresh inflate.
            View viewFindViewById = view != null ? view.findViewById(R.id.dictionary_divider_line) : null;
            int that = R.layout.dictionary_dropdown_divider;
            if (viewFindViewById != null) {
                return view;
            }
            // attachToRoot is false: the parent only supplies layout params, and the list adds the
            // row itself.
            View viewInflate = layoutInflaterFrom.inflate(that, viewGroup, false);
            viewInflate.getClass();
            return viewInflate;
        }
        if (dictionaryItem instanceof DictionaryWord) {
            // item_title marks a recycled word row; a divider view passed in lacks it and is
            // replaced by a fresh inflate.
            View viewFindViewById2 = view != null ? view.findViewById(R.id.item_title) : null;
            int that2 = R.layout.dictionary_dropdown_item;
            if (viewFindViewById2 == null) {
                view = layoutInflaterFrom.inflate(that2, viewGroup, false);
            }
            ((MaterialTextView) view.findViewById(R.id.item_title)).setText(((DictionaryWord) dictionaryItem).word.getName());
            return view;
        }
        // Reached only for an item that is neither the divider nor a DictionaryWord.
        Unreachable.fail();
        return null;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final boolean areAllItemsEnabled() {
        // False because divider rows are disabled, as isEnabled shows.
        return false;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        viewGroup.getClass();
        return createItemView(i, view, viewGroup);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int i) {
        DictionaryItem dictionaryItem = (DictionaryItem) getItem(i);
        if (Objects2.equal(dictionaryItem, DictionaryItems.DIVIDER)) {
            // Returned values must stay below getViewTypeCount's 2: dividers and null give 0,
            // words give 1.
            return 0;
        }
        if (dictionaryItem instanceof DictionaryWord) {
            return 1;
        }
        if (dictionaryItem == null) {
            return 0;
        }
        Unreachable.fail();
        return 0;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        viewGroup.getClass();
        return createItemView(i, view, viewGroup);
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public final int getViewTypeCount() {
        // One pool for divider rows and one for word rows; a recycled view is only offered back to
        // a row of the same type.
        return 2;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public final boolean isEnabled(int i) {
        // Dividers and any other item return false, so only words can be picked.
        return getItem(i) instanceof DictionaryWord;
    }
}
