/*
 * Chain of integer-keyed binding maps, each with an optional parent; find resolves a key in the
 * nearest scope that binds it, and EMPTY is a root scope with no items, no bindings and no parent.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ScopedMap {
    public static final ScopedMap EMPTY;
    public final Map bindings;
    public final List items;
    public final ScopedMap parent;

    static {
        Map map = EmptyMap.X;
        EMPTY = new ScopedMap(EmptyList.X, map, null);
    }

    public ScopedMap(List list, Map map, ScopedMap scopedMap) {
        this.items = list;
        this.bindings = map;
        this.parent = scopedMap;
    }

    // Looks the key up here first, then in the enclosing scopes
    public final Binding find(int key) {
        Binding binding = (Binding) this.bindings.get(Integer.valueOf(key));
        // A key bound in an inner scope hides the same key in its parents, and a key mapped to
        // null counts as unbound, so the search moves on to the parent.
        if (binding == null) {
            ScopedMap scopedMap = this.parent;
            if (scopedMap != null) {
                return scopedMap.find(key);
            }
            return null;
        }
        return binding;
    }
}
