/*
 * Single reflective property handle that reads and writes the int flags field of a FlagsHolder,
 * boxing the value on get and accepting any Number on set.
 */
package unnamed;

public final class FlagsProperty extends c23 {
    public static final FlagsProperty INSTANCE = new FlagsProperty(FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a FlagsHolder.
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    @Override
    public final void set(Object obj, Object value) {
        ((FlagsHolder) obj).flags = ((Number) value).intValue();
    }

    public FlagsProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
