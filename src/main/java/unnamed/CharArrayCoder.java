/*
 * Adapts char arrays to the array coder. toBuilder wraps an array in a growable builder,
 * readElement appends decoded chars to it, sizeOf and emptyArray describe arrays, and writeContent
 * writes elements one by one, each after a beginElement call with its index.
 */
package unnamed;

public final class CharArrayCoder extends ArrayCoderBase {
    public static final CharArrayCoder INSTANCE = new CharArrayCoder(CharElementSerializer.INSTANCE);

    @Override
    public final Object toBuilder(Object obj) {
        char[] chars = (char[]) obj;
        // getClass() here only forces a NullPointerException when the array is null.
        chars.getClass();
        GrowableCharArray builder = new GrowableCharArray();
        // The builder takes the given array itself and starts at its length, so decoded chars are
        // appended after the existing ones.
        builder.buffer = chars;
        builder.position = chars.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readElement(FieldReader fieldReader, int i, Object obj) {
        GrowableCharArray builder = (GrowableCharArray) obj;
        builder.getClass();
        char readChar = fieldReader.readChar(this.descriptor, i);
        // Room is reserved before writing at position, and then position moves on by one. For
        // example, position 3 stores the char at index 3 and becomes 4.
        ArrayBuilderSupport.reserveNext(builder);
        char[] chars = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        chars[position] = readChar;
    }

    @Override
    public final int sizeOf(Object obj) {
        char[] chars = (char[]) obj;
        chars.getClass();
        return chars.length;
    }

    @Override
    public final Object emptyArray() {
        return new char[0];
    }

    @Override
    public final void writeContent(EncoderContext encoderContext, Object obj, int i) {
        char[] chars = (char[]) obj;
        encoderContext.getClass();
        chars.getClass();
        // Only the first i chars are written, so i must not exceed chars.length.
        for (int index = 0; index < i; index++) {
            char c = chars[index];
            encoderContext.beginElement(this.descriptor, index);
            encoderContext.writeChar(c);
        }
    }

    public CharArrayCoder(ElementSerializer serializer) {
        super(serializer);
    }
}
