/*
 * Adapts a host menu's items for a list while hiding the menu's expanded item. updateSelectedIndex
 * stores that item's position in menu.items, or -1 if there is none. getCount and getItem use that
 * index to drop one row and shift later positions past the gap. notifyDataSetChanged recomputes
 * the index before the base notification, so views see a count that matches it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fendavio.app.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {

    public final MenuDialogHost menuHost;
    public int selectedIndex = -1;

    public MenuAdapter(MenuDialogHost menuHost) {
        this.menuHost = menuHost;
        updateSelectedIndex();
    }

    public final void updateSelectedIndex() {
        final MenuBuilder menu = menuHost.menu;
        final MenuItemImpl expandedItem = menu.expandedItem;
        if (expandedItem != null) {
            // k() is called before every read of menu.items, here and in getItem and getCount.
            menu.k();
            final ArrayList<MenuItemImpl> items = menu.items;
            final int size = items.size();
            for (int i = 0; i < size; i++) {
                final MenuItemImpl item = items.get(i);
                if (item == expandedItem) {
                    selectedIndex = i;
                    return;
                }
            }
        }
        // Reached when nothing is expanded or the expanded item is not found in the list.
        selectedIndex = -1;
    }

    @Override public MenuItemImpl getItem(int i) {
        final MenuBuilder menu = menuHost.menu;
        menu.k();
        final ArrayList<MenuItemImpl> items = menu.items;
        final int selectedIndex = this.selectedIndex;
        // Example: items [A, B, C] with selectedIndex 1 give a count of 2; position 0 maps to A
        // and position 1 to C.
        if ((selectedIndex >= 0) && (i >= selectedIndex)) { i++; }
        return items.get(i);
    }

    @Override public int getCount() {
        final MenuBuilder menu = menuHost.menu;
        menu.k();
        int count = menu.items.size();
        final int selectedIndex = this.selectedIndex;
        return (selectedIndex < 0) ? count : count - 1;
    }

    @Override public long getItemId(int i) { return i; }

    @Override public View getView(int i, View convertView, ViewGroup parent) {
        View v;
        // A recycled view is reused as is. Either way the view is cast to MenuItemView, and c() is
        // called on it with this position's item.
        if (convertView == null) {
            final LayoutInflater inflater = menuHost.inflater;
            v = inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        } else {
            v = convertView;
        }
        ((MenuItemView) v).c(getItem(i));
        return v;
    }

    @Override public void notifyDataSetChanged() {
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
