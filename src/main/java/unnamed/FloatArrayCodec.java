/*
 * Codec for float[] values built on ArrayCodec. size and write work on a finished array, while
 * decoding goes through a growable FloatList builder to which read appends one float at a time.
 */
package unnamed;

public final class FloatArrayCodec extends ArrayCodec {
    public static final FloatArrayCodec INSTANCE = new FloatArrayCodec(FloatSerializers.FLOAT);

    @Override
    public final int size(Object obj) {
        float[] values = (float[]) obj;
        values.getClass();
        return values.length;
    }

    @Override
    public final void read(FieldReader fieldReader, int index, Object obj) {
        FloatList floatList = (FloatList) obj;
        floatList.getClass();
        float readFloat = fieldReader.readFloat(this.descriptor, index);
        // ensureRoom must run before the store so that array has a free slot at index size; size
        // then advances by one.
        ArrayBuilders.ensureRoom(floatList);
        floatList.array[floatList.size++] = readFloat;
    }

    @Override
    public final Object toBuilder(Object obj) {
        float[] values = (float[]) obj;
        values.getClass();
        FloatList floatList = new FloatList();
        // The builder starts from the given array and its length, then asks for capacity 10.
        floatList.array = values;
        floatList.size = values.length;
        floatList.ensureCapacity(10);
        return floatList;
    }

    @Override
    public final Object newInstance() {
        return new float[0];
    }

    @Override
    public final void write(EncoderContext encoderContext, Object obj, int count) {
        float[] values = (float[]) obj;
        encoderContext.getClass();
        values.getClass();
        // Only the first count elements are written, each as a field tagged with its index
        // followed by its float. A count larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < count; index++) {
            float value = values[index];
            encoderContext.writeField(this.descriptor, index);
            encoderContext.writeFloat(value);
        }
    }

    public FloatArrayCodec(zh2 serializer) {
        super(serializer);
    }
}
