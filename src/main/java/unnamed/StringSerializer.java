/*
 * Serializer for plain strings. Encoding writes the value through the encoder's string call,
 * decoding reads one back, and both share one primitive descriptor named kotlin.String.
 */
package unnamed;

public final class StringSerializer implements ValueSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", Sentinel.NINTH);

    @Override
    public final void encode(EncoderContext encoderContext, Object value) {
        String str = (String) value;
        // Throws NullPointerException on a null value instead of writing it.
        str.getClass();
        encoderContext.writeString(str);
    }

    @Override
    public final Object decode(DecoderContext decoderContext) {
        return decoderContext.readString();
    }

    @Override
    public final Descriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
