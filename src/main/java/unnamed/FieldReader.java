/*
 * Declares a reader of decoded fields, each addressed by a descriptor plus an index. Primitive
 * reads take a PrimitiveDescriptor, while enum, long, string and size reads take a Descriptor.
 * readGroup and readMessageField also receive an ElementSerializer and a current value.
 * readMessage returns a DecoderContext, and getSchema exposes the SchemaRegistry in use.
 */
package unnamed;

public interface FieldReader {
    public abstract int getSize(final Descriptor desc);

    public abstract int readEnum(final Descriptor desc, final int index);

    public abstract char readChar(final PrimitiveDescriptor desc, final int index);

    public abstract long readLong(final Descriptor desc, final int index);

    public abstract short readShort(final PrimitiveDescriptor desc, final int index);

    public abstract byte readByte(final PrimitiveDescriptor desc, final int index);

    public abstract String readString(final Descriptor desc, final int index);

    public abstract void clearMessage(final Descriptor desc);

    public abstract float readFloat(final PrimitiveDescriptor desc, final int index);

    public abstract Object readGroup(final Descriptor desc, final int index, final ElementSerializer serializer, final Object value);

    public abstract SchemaRegistry getSchema();

    public abstract DecoderContext readMessage(final PrimitiveDescriptor desc, final int index);

    public abstract double readDouble(final PrimitiveDescriptor desc, final int index);

    public abstract Object readMessageField(final Descriptor desc, final int index, final ElementSerializer serializer, final Object value);

    public abstract boolean readBoolean(final PrimitiveDescriptor desc, final int index);
}
