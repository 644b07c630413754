/*
 * Wraps a stream configuration map so that, when PixelJpegRSupportedQuirk is registered for the
 * device, format 4101 is hidden: it is dropped from the format list, has no output sizes and
 * reports a zero minimum frame duration. Without the quirk every call passes straight to the base
 * map.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk;

import java.util.ArrayList;

public final class CompatStreamConfigurationMap extends BaseStreamConfigurationMap {
    public CompatStreamConfigurationMap(int state, Object configurationMap) {
        super(state, configurationMap);
    }

    /**
     * Looks the quirk up in the device quirk set on every call, with no caching.
     */
    public static boolean hasJpegRQuirk() {
        return DeviceQuirkProvider.getAll().get(PixelJpegRSupportedQuirk.class) != null;
    }

    // 4101 is ImageFormat.JPEG_R
    @Override
    public final Integer[] getOutputFormats() {
        Integer[] impl = super.getOutputFormats();
        if (!hasJpegRQuirk()) {
            return impl;
        }
        // A null base list stays null rather than becoming an empty array.
        if (impl == null) {
            return null;
        }
        ArrayList<Integer> result = new ArrayList<>();
        for (Integer format : impl) {
            if (format.intValue() != 4101) {
                result.add(format);
            }
        }
        return (Integer[]) result.toArray(new Integer[0]);
    }

    @Override
    public final long getOutputMinFrameDuration(int format, Size size) {
        // Throws NullPointerException on a null size before the format is checked.
        size.getClass();
        if (format == 4101 && hasJpegRQuirk()) {
            return 0;
        }
        return super.getOutputMinFrameDuration(format, size);
    }

    @Override
    public final Size[] getOutputSizes(int format) {
        if (format == 4101 && hasJpegRQuirk()) {
            return null;
        }
        return super.getOutputSizes(format);
    }
}
