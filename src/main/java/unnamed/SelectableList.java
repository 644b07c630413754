/*
 * List contract that adds access to the backing items and an emptiness check.
 */
package unnamed;

import java.util.List;

public interface SelectableList extends ListBase, ElementContainer, Countable {
    List getItems();

    boolean isEmptyList();
}
