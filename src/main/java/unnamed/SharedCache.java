package unnamed;

public abstract class SharedCache {
    public static final LruCacheMap CACHE = new LruCacheMap(0);

    // Empties the cache, whatever values it holds.
    public static synchronized void clearCache() {
        LruCacheMap cache = SharedCache.CACHE;
        cache.clear();
    }
}
