/*
 * Exposes the dynamic range profiles a camera supports, in total and per stream configuration.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface CameraCapabilities {
    Set getSupportedProfiles();

    Set getProfilesFor(RangeProfile streamConfiguration);

    DynamicRangeProfiles getDynamicRangeProfiles();
}
