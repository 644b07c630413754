/*
 * Corner sizing that returns a fixed radius capped at half the rectangle's shorter side, with
 * equality and hashing based on that radius.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSizing {
    public final float size;

    public FixedCornerSize(float f) {
        this.size = f;
    }

    @Override // unnamed.CornerSizing
    public final float getCornerSize(RectF rectF) {
        // Half of the shorter side is the upper bound passed to clamp, so a 100 by 40 rect gives a
        // bound of 20.
        float min = Math.min(rectF.width() / 2.0F, rectF.height() / 2.0F);
        return NumberUtils.clamp(this.size, 0.0F, min);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FixedCornerSize) && this.size == ((FixedCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
