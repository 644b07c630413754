/*
 * Pairs a CameraMetadataHolder with two output-size quirks, ExcludedSupportedSizesQuirk and
 * ExtraSupportedOutputSizeQuirk. Both quirks are looked up once, at construction, from the
 * QuirkRegistry instance. Each field holds whatever the registry returned for that class, and the
 * constructor does no check on it.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk;

public final class CameraQuirks
{
    public final CameraMetadataHolder context;

    public final ExcludedSupportedSizesQuirk excludedSizesQuirk;

    public final ExtraSupportedOutputSizeQuirk extraOutputSizeQuirk;

    public CameraQuirks( CameraMetadataHolder context )
    {
        this.context = context;
        this.excludedSizesQuirk = (ExcludedSupportedSizesQuirk)
                (QuirkRegistry.getInstance().get( ExcludedSupportedSizesQuirk.class ));
        this.extraOutputSizeQuirk = (ExtraSupportedOutputSizeQuirk)
                (QuirkRegistry.getInstance().get( ExtraSupportedOutputSizeQuirk.class ));
    }
}
