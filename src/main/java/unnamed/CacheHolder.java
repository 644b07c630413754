/*
 * Holds one static BoundedCache, built with 25, shared through this class.
 */
package unnamed;

public abstract class CacheHolder {
    public static final BoundedCache cache = new BoundedCache(25);
}
