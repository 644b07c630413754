/*
 * Shared extras object whose lookup returns null for every key, so it holds no values.
 */
package unnamed;

public final class NullResultProvider extends CreationExtras {
    public static final NullResultProvider INSTANCE = new NullResultProvider();

    @Override
    public final Object get(ExtrasKey extrasKey) {
        return null;
    }
}
