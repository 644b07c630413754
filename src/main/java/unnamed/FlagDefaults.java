/*
 * Holds a single int constant, set to zero in a static initializer that also touches the class
 * loader.
 */
package unnamed;

public abstract class FlagDefaults {
    public static final int ZERO;

    static {
        FlagDefaults.class.getClassLoader();
        ZERO = 0;
    }
}
