/*
 * Wraps a list of items in a final field.
 */
package unnamed;

import java.util.List;

public final class ItemsHolder {
    public final List items;

    public ItemsHolder(List list) {
        this.items = list;
    }
}
