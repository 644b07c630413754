/*
 * Supplies DefaultRegistry.INSTANCE as the shared default, after first null-checking
 * Registry.INSTANCE.
 */
package unnamed;

public interface Defaults {
    DefaultInstance DEFAULT_INSTANCE = createDefault();

    static DefaultInstance createDefault() {
        Registry.INSTANCE.getClass();
        return DefaultRegistry.INSTANCE;
    }
}
