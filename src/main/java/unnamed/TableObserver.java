/*
 * Abstract observer for a set of table names that subclasses notify about invalidated table ids.
 * The array is kept as passed, not copied.
 */
package unnamed;

import java.util.Set;

public abstract class TableObserver {
    public final String[] tableNames;
    public abstract void onInvalidated(Set tableIds);
    public TableObserver(String[] tables) {
        this.tableNames = tables;
    }
}
