/*
 * Copies the capture settings kept in a CameraSettings onto an Action2. Stored CaptureSettings, if
 * present, supply the template type, config set, tags, surfaces and a base priority. A PRIORITY
 * entry can override that priority, and a stored capture callback is wrapped and added. Options
 * gathered by an ActionHandler registered on cameraSettings become the action's final config.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CaptureRequestBuilder {
    public static final CaptureRequestBuilder INSTANCE = new CaptureRequestBuilder();

    public void applyConfig(CameraSettings cameraSettings, Action2 action) {
        // Null when nothing is stored; then the config set stays EMPTY and the base priority is
        // -1.
        CaptureSettings existingCaptureSettings = (CaptureSettings) cameraSettings.get(CaptureKeys.CAPTURE_SETTINGS, (CaptureSettings) null);
        ConfigSet existingConfigSet = ConfigSet.EMPTY;
        CameraOption CaptureOption = CaptureSettings.OPTION;

        HashSet emptySurfaces = new HashSet();
        ValueBundle emptyBundle = ValueBundle.create();
        ArrayList captureStages = new ArrayList();
        CaptureTags defaultTags = DefaultOptions.defaults();
        ArrayList surfaceList = new ArrayList(emptySurfaces);
        ConfigSet emptyConfigSet = ConfigSet.from(emptyBundle);
        ArrayList stageList = new ArrayList(captureStages);
        CaptureTags emptyTags = CaptureTags.EMPTY;
        ArrayMap tagValues = new ArrayMap();
        ArrayMap defaultValues = defaultTags.values;
        for (String key : (Set<String>) defaultValues.keySet()) {
            tagValues.put(key, defaultValues.get(key));
        }
        CaptureTags mFinalTags = new CaptureTags(tagValues);
        // A default capture configuration is built here but not used further
        new CaptureSettings(surfaceList, emptyConfigSet, -1, stageList, mFinalTags);

        int priority;
        if (existingCaptureSettings != null) {
            priority = existingCaptureSettings.priority;
            action.setTemplateType(existingCaptureSettings.templateType);
            existingConfigSet = existingCaptureSettings.configSet;
            CaptureTags tags = existingCaptureSettings.tags;
            ((DefaultOptions) action.tags).values.putAll((Map) tags.values);
            // Surfaces go into a HashSet, so a surface already on the action is not added twice.
            Iterator surfaceIter = Collections.unmodifiableList(existingCaptureSettings.surfaces).iterator();
            while (surfaceIter.hasNext()) {
                DeferrableSurface surface = (DeferrableSurface) surfaceIter.next();
                ((HashSet) action.surfaces).add(surface);
            }
        } else {
            priority = -1;
        }

        action.bundle = ValueBundle.of(existingConfigSet);

        // The PRIORITY entry takes precedence, and the stored priority serves only as its default.
        // Example: stored priority 2 with no PRIORITY entry gives 2; no stored settings and no
        // entry gives -1.
        Object obj = (Object) cameraSettings.get(CaptureKeyConstants.PRIORITY, Integer.valueOf(priority));

        action.priority = ((Number) obj).intValue();

        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) cameraSettings.get(CaptureKeyConstants.CALLBACK, (Object) null);

        if (callback != null) {
            action.addCallback(new CallbackAdapter(callback));
        }

        // The holder is read right after addAction returns, with no wait in between. Its value
        // becomes the config set wrapped for the action.
        TypedHolder typedHolder = new TypedHolder(5);
        cameraSettings.addAction(new ActionHandler(typedHolder, 3, cameraSettings));
        ValueBundle options = (ValueBundle) typedHolder.value;
        action.setConfig(new MultiRoleHolder(7, ConfigSet.from(options)));
    }
}
