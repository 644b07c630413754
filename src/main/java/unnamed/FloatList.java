/*
 * Growable float buffer in which only the first size slots count; toArray returns a copy trimmed
 * to them.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList extends PrimitiveArrayBuilder {

	public float[] data;
	public int size;

	@Override
	public final Object toArray() {
		return Arrays.copyOf(this.data, this.size);
	}

	@Override
	public final void ensureCapacity(int n) {
		// Grows to the larger of double the length and n: length 4 with n 5 gives 8, and with n 20
		// gives 20.
		float[] fArr = this.data;
		if (fArr.length < n) {
			int length = fArr.length * 2;
			this.data = Arrays.copyOf(fArr, n < length ? length : n);
		}
	}

	@Override
	public final int size() {
		return this.size;
	}
}
