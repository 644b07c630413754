/*
 * A feature that holds a fixed 30-to-30 fps range. toFeature yields null, and toString prints both
 * bounds as 0.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends BaseFeature {
    public static final Range fpsRange = new Range(30, 30);

    @Override
    public final Feature toFeature() {
        return null;
    }

    @Override
    public final String toString() {
        return "FpsRangeFeature(minFps=" + 0 + ", maxFps=" + 0 + ')';
    }
}
