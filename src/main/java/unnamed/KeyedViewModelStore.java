/*
 * Holds data sources by key in insertion order, clears them all at once, and prints its class
 * name, hash and current keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyedViewModelStore {
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final void clearAll() {
        LinkedHashMap linkedHashMap = this.entries;
        // The map is copied and emptied before any source is cleared, so iteration runs over the
        // copy and each clear sees an empty store.
        Map snapshot = MapCopies.toMap(linkedHashMap);
        linkedHashMap.clear();
        for (DataSource dataSource : (Collection<DataSource>) snapshot.values()) {
            dataSource.clear();
        }
    }

    @Override
    public final String toString() {
        String simpleName = ClassReflection.provider.classOf(KeyedViewModelStore.class).getSimpleName();
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        // The hash is printed in base 16, so for example 255 prints as ff.
        int hashCode = hashCode();
        Preconditions2.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        hex.getClass();
        return simpleName + "@" + hex + "(keys=" + CollectionOps.toSet(this.entries.keySet()) + ")";
    }
}
