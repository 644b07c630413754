/*
 * Singleton primitive value for null, labelled "null" and paired with its own serializer
 * singleton.
 */
package unnamed;

public final class NullValue extends PrimitiveValue {
    public static final NullValue INSTANCE = new NullValue();

    @Override // unnamed.PrimitiveValue
    public final String getLabel() {
        return "null";
    }

    public final SerializerSpec serializer() {
        return NullValueSerializer.INSTANCE;
    }
}
