/*
 * Adapts int[] to a generic array-serialization scheme. Decoding starts from empty or toBuilder
 * and appends each element through readElement into a growable IntArrayList. Encoding writes the
 * elements back through writeContent.
 */
package unnamed;

public final class IntArrayAdapter extends PrimitiveArrayAdapter {
    public static final IntArrayAdapter DEFAULT = new IntArrayAdapter(IntElementSerializer.INSTANCE);

    public IntArrayAdapter(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        int[] array = (int[]) obj;
        return array.length;
    }

    @Override
    public final void readElement(FieldReader fieldReader, int i, Object obj) {
        IntArrayList intArrayList = (IntArrayList) obj;
        // Each element is read with readEnum at index i of this adapter's descriptor; growIfNeeded
        // runs before the store at position.
        int value = fieldReader.readEnum(this.descriptor, i);
        ArrayBuilders.growIfNeeded(intArrayList);
        int[] array = intArrayList.values;
        int index = intArrayList.position;
        intArrayList.position = index + 1;
        array[index] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] array = (int[]) obj;
        IntArrayList intArrayList = new IntArrayList();
        intArrayList.values = array;
        // The position starts at the array's length, so later reads append after the existing
        // elements: a 3-element array gets its next value at index 3.
        intArrayList.position = array.length;
        intArrayList.ensureCapacity(10);
        return intArrayList;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final void writeContent(EncoderContext encoderContext, Object obj, int i) {
        int[] array = (int[]) obj;
        // Only the first i elements are written, each preceded by encodeElement with its index; i
        // can be smaller than the array's length.
        for (int index = 0; index < i; index++) {
            int enumOrdinal = array[index];
            encoderContext.encodeElement(this.descriptor, index);
            encoderContext.encodeInt(enumOrdinal);
        }
    }
}
