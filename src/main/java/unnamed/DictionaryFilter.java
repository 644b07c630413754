/*
 * Filters a DictionaryAdapter's rows by matching the query, case-insensitively, against each
 * option's name, then replaces the adapter's contents with the result. performFiltering keeps only
 * the OptionItem rows whose option name contains the trimmed, lower-cased query, and an empty or
 * null query returns the adapter's full list. publishResults clears the adapter and refills it
 * with the filtered list, then notifies observers.
 */
package unnamed;

import android.widget.Filter;

import com.fendavio.realm.dbmodel.DictionaryValueOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DictionaryFilter extends Filter {

    public final DictionaryAdapter adapter;

    public DictionaryFilter(DictionaryAdapter dictionaryAdapter) {
        super();
        this.adapter = dictionaryAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        List items = adapter.items;
        String query = constraint != null ? constraint.toString() : null;
        String trimmed = query != null ? TextHelpers.trim(query).toString() : null;
        if (trimmed == null)
            trimmed = "";
        // Both the query and each name are lower-cased with the default locale, so " Red " becomes
        // "red" and matches "Dark Red".
        String q = trimmed.toLowerCase(Locale.getDefault());

        if (q.length() != 0) {
            int optionType = DictionaryAdapter.OPTION_TYPE;
            ArrayList optionItems = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof OptionItem) {
                    optionItems.add(item);
                }
            }
            ArrayList options = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(optionItems, 10));
            for (Object item : optionItems) {
                // Filtered results keep the OptionItem rows, so element types match the unfiltered list.
                options.add(((OptionItem) item).option);
            }
            ArrayList matches = new ArrayList<>();
            // options and optionItems share indices, so options.get(i) is the option of
            // optionItems.get(i).
            for (int i = 0; i < optionItems.size(); i++) {
                String name = ((DictionaryValueOption) options.get(i)).getName();
                String lowerName = name.toLowerCase(Locale.getDefault());
                if (TextHelpers.contains(lowerName, q, false)) {
                    matches.add(optionItems.get(i));
                }
            }
            items = ListHelpers.toReadOnlyList(matches);
        }
        final FilterResults filterResults = new FilterResults();
        filterResults.values = items;
        filterResults.count = items.size();
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Results that are missing or not a List fall back to the adapter's current items.
        Object values = filterResults != null ? filterResults.values : null;
        final List apply = values instanceof List
                ? (List) values
                : null;
        final List filtered = apply != null ? apply : adapter.items;
        adapter.clear();
        adapter.addAll(filtered);
        adapter.notifyDataSetChanged();
    }
}
