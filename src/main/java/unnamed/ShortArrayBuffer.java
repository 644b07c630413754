/*
 * Growable short array where size counts the used slots and toArray copies exactly those.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends PrimitiveArrayBuffer {
    public short[] data;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        short[] sArr = this.data;
        if (sArr.length < requiredCapacity) {
            // Grows to double the length, or to the request if that is larger: length 10 needing
            // 15 becomes 20, and needing 25 becomes 25.
            this.data = Arrays.copyOf(sArr, requiredCapacity < sArr.length * 2 ? sArr.length * 2 : requiredCapacity);
        }
    }

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.size);
    }
}
