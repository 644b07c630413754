/*
 * Codec for a message that wraps a long array. It reports the array length as the size and builds
 * an empty default. It appends decoded longs to a growable writer, and it writes the leading
 * values out one element at a time through the shared descriptor.
 */
package unnamed;

public final class LongArrayCodec extends AbstractCodec {

    public static final LongArrayCodec INSTANCE = new LongArrayCodec(g65.a);

    
    public LongArrayCodec(zh2 elementSerializer) {
        super(elementSerializer);
    }

    @Override 
    public int sizeOf(Object obj) {
        LongArrayMessage message = (LongArrayMessage) obj;
        return message.values.length;
    }

    @Override 
    public Object newDefault() {
        long[] values = new long[0];
        return new LongArrayMessage(values);
    }

    @Override 
    public Object newWriter(Object obj) {
        LongArrayMessage message = (LongArrayMessage) obj;
        long[] values = message.values;
        LongArrayWriter writer = new LongArrayWriter();
        // The writer reuses the message's own array and starts its position at the end, so decoded
        // values are appended after the existing ones.
        writer.buffer = values;
        writer.position = values.length;
        writer.ensureCapacity(10);
        return writer;
    }

    @Override 
    public void writeElement(FieldReader reader, int index, Object writer) {
        LongArrayWriter arrayWriter = (LongArrayWriter) writer;
        long value = reader.readMessage(descriptor, index).readLong();
        ArrayWriterSupport.ensureDefaultCapacity(arrayWriter);
        // Stores the value at the current position and then advances it, so elements land in the
        // order they are read.
        arrayWriter.buffer[arrayWriter.position++] = value;
    }

    @Override 
    public void readElements(EncoderContext context, Object obj, int size) {
        LongArrayMessage message = (LongArrayMessage) obj;
        long[] values = message.values;
        // Only the first size entries are written; a size larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            InnerCodec elementCodec = context.forField(descriptor, i);
            elementCodec.writeLong(values[i]);
        }
    }
}
