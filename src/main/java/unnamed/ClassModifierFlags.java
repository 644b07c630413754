/*
 * Singleton whose a() returns a bit mask computed once at class load: the bits of u01.k with every
 * bit of u01.i or u01.j cleared.
 */
package unnamed;

public final class ClassModifierFlags extends s01 {
    public static final ClassModifierFlags INSTANCE;
    public static final int mask;

    static {
        ClassModifierFlags classModifierFlags = new ClassModifierFlags();
        INSTANCE = classModifierFlags;
        int included = u01.k;
        int excluded = u01.i;
        // For example, k = 0b1110, i = 0b0010 and j = 0b0100 give mask 0b1000.
        mask = ~(u01.j | excluded) & included;
    }

    @Override
    public final int a() {
        return mask;
    }
}
