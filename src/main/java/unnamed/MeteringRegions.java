/*
 * Shares one array whose single rectangle has zero origin and size and a don't-care metering
 * weight.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

/**
 * Resources for representing camera metering regions.
 */
public abstract class MeteringRegions {

    public static final MeteringRectangle DEFAULT_METERING_AREAS[] = {
            new MeteringRectangle(0, 0, 0, 0, MeteringRectangle.METERING_WEIGHT_DONT_CARE)
    };
}
