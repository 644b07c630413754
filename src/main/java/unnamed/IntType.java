/*
 * Named type for Int, built from its name and Functions.INT_CONVERTER.
 */
package unnamed;

public final class IntType extends NamedType {
    public static final IntType INT = new IntType("Int", Functions.INT_CONVERTER);

    public IntType(String name, Consumer2 value) {
        super(name, value);
    }
}
