/*
 * Picks the camera output combinations to test when querying session configuration support, based
 * on the device's query version and the requested session mode. The two candidate lists live in
 * static lazy holders, so each list is built only when getSupportedConfigs first needs it.
 * buildPrivJpegConfigs makes a pair of combinations that share one PRIV output.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraSessionUtils {
    /**
     * Lazy holder for the combinations added when the device's query version is at least 35.
     */
    public static final LazyValue sessionConfigs35$delegate;
    public static final LazyValue sessionConfigs36$delegate;

    static {
        ConfigSupplier sessionConfigs35 = new ConfigSupplier(14);
        sessionConfigs35$delegate = new LazyValue(sessionConfigs35);
        ConfigSupplier sessionConfigs36 = new ConfigSupplier(15);
        sessionConfigs36$delegate = new LazyValue(sessionConfigs36);
    }

    /**
     * Both combinations use PRIV at size35 with the default range. The first adds JPEG at size36,
     * and the second adds JPEG_R at size36.
     */
    public static ArrayList buildPrivJpegConfigs(OutputSize size35, OutputSize size36) {
        ArrayList list = new ArrayList();

        OutputCombination configs35 = new OutputCombination();
        configs35.add(OutputConfigs.create(OutputFormat.PRIV, size35, OutputDefaults.defaultRange));
        configs35.add(OutputConfigs.create(OutputFormat.JPEG, size36, OutputDefaults.defaultRange));
        list.add(configs35);

        OutputCombination configs36 = new OutputCombination();
        configs36.add(OutputConfigs.create(OutputFormat.PRIV, size35, OutputDefaults.defaultRange));
        configs36.add(OutputConfigs.create(OutputFormat.JPEG_R, size36, OutputDefaults.defaultRange));
        list.add(configs36);

        return list;
    }

    /**
     * Returns an empty list below API 35 or when the reported version is under 35, and returns
     * null only when the version key is absent. For version 36: PREVIEW gets only the 35 list, ON
     * gets only the 36 list, and any other mode gets both lists in that order.
     */
    public static ArrayList getSupportedConfigs(CameraMetadataHolder metadataHolder, SessionMode sessionType) {
        ArrayList configs = new ArrayList();

        if (Build.VERSION.SDK_INT >= 35) {
            // This characteristics key exists only from API 35, which is why the SDK check guards
            // the read.
            CameraCharacteristics.Key<Integer> key = CameraCharacteristics.INFO_SESSION_CONFIGURATION_QUERY_VERSION;
            Object version = ((CameraDeviceMetadata) metadataHolder).get(key);
            if (version == null) {
                Logger3.fail("Required value was null.");
                return null;
            }

            int versionValue = ((Number) version).intValue();
            if (versionValue >= 35 && sessionType != SessionMode.ON) {
                configs.addAll((List) sessionConfigs35$delegate.getValue());
            }
            if (versionValue >= 36 && sessionType != SessionMode.PREVIEW) {
                configs.addAll((List) sessionConfigs36$delegate.getValue());
                return configs;
            }
        }
        return configs;
    }
}
