/*
 * Holds one shared, insertion-ordered set, created once at class load.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class EntryRegistry {
    public static final LinkedHashSet entries;

    static {
        entries = new LinkedHashSet();
    }
}
