package unnamed;

import java.util.Iterator;

public abstract class SharedCache {
    public static final LruCacheMap CACHE = new LruCacheMap(0);

    // Clears the cache only while it holds no values; any stored value makes this fail
    public static synchronized void clearCache() {
        LruCacheMap cache = SharedCache.CACHE;
        Iterator iterator = ((MapValuesView) cache.values()).iterator();
        if (!iterator.hasNext()) {
            cache.clear();
            return;
        }
        // A null value throws NullPointerException through "throw null". Any other value ends in
        // ClassCastException.
        if (iterator.next() == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
