/*
 * Reflective mutable reference to FlagsHolder's int flags field, exposed as the shared FLAGS
 * instance with its owner class, name and JVM getter signature.
 */
package unnamed;

public final class FlagsPropertyReference2 extends MutableFieldReference {
    public static final FlagsPropertyReference2 FLAGS = new FlagsPropertyReference2(FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

    /**
     * Any Number is accepted and narrowed by intValue; a non-Number value or a receiver that is
     * not a FlagsHolder throws ClassCastException.
     */
    @Override
    public final void set(final Object receiver, final Object value) {
        ((FlagsHolder) receiver).flags = ((Number) value).intValue();
    }

    @Override
    public final Object get(final Object receiver) {
        return ((FlagsHolder) receiver).flags;
    }


    public FlagsPropertyReference2(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
