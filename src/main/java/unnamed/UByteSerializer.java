/*
 * Serializes an unsigned byte as an inline value over the plain byte serializer, so the encoded
 * form is just the byte, and rebuilds an UnsignedByte when reading. INSTANCE and descriptor are
 * shared static values.
 */
package unnamed;

public final class UByteSerializer implements ValueSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final InlineTypeDescriptor descriptor =
            InlineDescriptors.inlineDescriptor(ByteValueSerializer.INSTANCE, "kotlin.UByte");

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // The raw byte is written as is, so a value above 127 keeps its bit pattern and reads back
        // unchanged.
        byte data = ((UnsignedByte) value).data;
        encoder.encodeInline(UByteSerializer.descriptor).encodeByte(data);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        byte data = decoder.decodeInline(descriptor).decodeByte();
        return new UnsignedByte(data);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
