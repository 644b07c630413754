/*
 * Serializer that writes a ULongValue as an inline long under a LONG descriptor named
 * kotlin.ULong, and reads it back into a new ULongValue.
 */
package unnamed;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public final void serialize(EncoderContext encoder, Object value) {
        // The raw 64 bits pass through as a signed long, so values with the top bit set come back
        // unchanged after a round trip.
        long data = ((ULongValue) value).data;
        encoder.encodeInline(descriptor).encodeLong(data);
    }

    @Override
    public final Object deserialize(DecoderContext decoder) {
        long data = decoder.decodeInline(descriptor).decodeLong();
        return new ULongValue(data);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    static {
        descriptor = TaskRuleUtils.createTypedKey(PrimitiveKind.LONG, "kotlin.ULong");
    }
}
