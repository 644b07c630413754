/*
 * Gathers static helpers that forward to newer Android platform calls and builds process
 * descriptions from ActivityManager. These platform calls cover camera2 extensions, output
 * configurations, dynamic range profiles, encoder profiles, accessibility nodes, package lookup
 * and typed Bundle getters. Apart from getDynamicRangeProfiles, none of these helpers checks
 * SDK_INT before calling the platform, so callers must reach them only on API levels that provide
 * those methods. getCurrentProcessInfo builds on getSameUidProcesses: it looks for the entry whose
 * pid is this process and otherwise makes one from a name resolved per API level. The methods
 * share no state.
 */
package unnamed;

import static android.os.Build.VERSION.SDK_INT;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.EncoderProfiles;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.accessibility.AccessibilityNodeInfo;

import com.fendavio.infrastructure.protocol.PayrollEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class CompatUtils {

    /**
     * Copies every audio and video profile into compat value objects field by field, keeping list
     * order. The default duration and recommended file format pass through unchanged.
     */
    public static EncoderProfilesCompat createEncoderProfiles(
            final EncoderProfiles encoderProfiles) {
        return EncoderProfilesCompat.create(encoderProfiles.getDefaultDurationSeconds(),
                encoderProfiles.getRecommendedFileFormat(), encoderProfiles.getAudioProfiles().stream()
                        .map(audioProfile -> new AudioProfileCompat(audioProfile.getCodec(),
                                audioProfile.getMediaType(), audioProfile.getBitrate(),
                                audioProfile.getSampleRate(), audioProfile.getChannels(),
                                audioProfile.getProfile())).collect(Collectors.toList()),
                encoderProfiles.getVideoProfiles().stream()

                        .map(videoProfile -> new VideoProfileCompat(videoProfile.getCodec(),
                                videoProfile.getMediaType(), videoProfile.getBitrate(),
                                videoProfile.getFrameRate(), videoProfile.getWidth(),
                                videoProfile.getHeight(), videoProfile.getProfile(), videoProfile.getBitDepth(),
                                videoProfile.getChromaSubsampling(), videoProfile.getHdrFormat())).collect(
                        Collectors.toList()));
    }

    /**
     * Never returns null. Below API 33, or when the camera reports no profiles, it returns
     * DynamicRangesNone.EMPTY. Otherwise the platform profiles are wrapped in a
     * DynamicRangeAdapter. On API 33 and up the holder must be a CameraCharacteristicsAccessor, or
     * the cast throws.
     */
    public static MultiRoleHolder getDynamicRangeProfiles(
            final CameraMetadataHolder cameraCharacteristicsReader) {
        MultiRoleHolder result;
        if (SDK_INT >= 33) {
            final CameraCharacteristics.Key<DynamicRangeProfiles> key = CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES;
            final DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) ((CameraCharacteristicsAccessor) cameraCharacteristicsReader).getValue(
                    key);
            if (dynamicRangeProfiles != null) {
                if (SDK_INT < 33) {
                    Logger.error(StringConcat.concatWithInt(
                            "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. " + "is not supported on API ",
                            SDK_INT, " (requires API 33)"));
                    return null;
                }

                result = new MultiRoleHolder(12, new DynamicRangeAdapter(dynamicRangeProfiles));
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        if (result == null) {
            return DynamicRangesNone.EMPTY;
        }
        return result;
    }

    /**
     * Returns one ProcessInfo for each running process with this app's uid. Its last flag comes
     * from EdgeShape.equal, comparing that process's name with the app's configured process name.
     * A missing ActivityManager or a null process list is treated as an empty list, so the result
     * is then empty rather than an error.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
        Iterable list = null;
        ActivityManager activityManager = service instanceof ActivityManager ? (ActivityManager) service : null;
        if (activityManager != null) {
            list = activityManager.getRunningAppProcesses();
        }
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // Null entries are dropped first, so the uid filter below never reads fields of null.
        ArrayList nonNullProcesses = new ArrayList<>();
        for (Object process : list) {
            if (process != null) {
                nonNullProcesses.add(process);
            }
        }
        ArrayList sameUidList = new ArrayList<>();
        for (Object process : nonNullProcesses) {
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUidList.add(process);
            }
        }
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sameUidList, 10));
        for (Object process : sameUidList) {
            ActivityManager.RunningAppProcessInfo objs = (ActivityManager.RunningAppProcessInfo) process;
            String processName2 = objs.processName;
            int pid = objs.pid;
            result.add(new ProcessInfo(pid, objs.importance, processName2, EdgeShape.equal(objs.processName, processName)));
        }
        return result;
    }

    /**
     * Both key-set helpers forward straight to CameraExtensionCharacteristics for the given
     * extension type and return its set unchanged.
     */
    public static final Set availableCaptureRequestKeys(CameraExtensionCharacteristics characteristics, int extensionType) {
        Set<CaptureRequest.Key> availableCaptureRequestKeys = characteristics.getAvailableCaptureRequestKeys(extensionType);
        return availableCaptureRequestKeys;
    }

    public static final Set availableCaptureResultKeys(CameraExtensionCharacteristics characteristics, int extensionType) {
        Set<CaptureResult.Key> availableCaptureResultKeys = characteristics.getAvailableCaptureResultKeys(extensionType);
        return availableCaptureResultKeys;
    }

    /**
     * Looks for Process.myPid() among the same-uid processes. If it is not listed, a ProcessInfo
     * with importance 0 and flag false is built instead.
     */
    public static ProcessInfo getCurrentProcessInfo(Context context) {
        int pid = Process.myPid();
        List sameUidProcesses = getSameUidProcesses(context);
        Object obj = null;
        Iterator it = sameUidProcesses.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((ProcessInfo) next).pid == pid) {
                obj = next;
                break;
            }
        }
        ProcessInfo processInfo = (ProcessInfo) obj;
        if (processInfo == null) {
            String name;
            // Above TIRAMISU the platform's own process name is used. From P up to TIRAMISU,
            // Application.getProcessName is tried. Below P, or when that returns null,
            // ProcessNameHelper is asked, with "" as the last fallback.
            if (SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                name = Process.myProcessName();
            } else if (SDK_INT < Build.VERSION_CODES.P || (name = Application.getProcessName()) == null) {
                name = ProcessNameHelper.currentProcessName();
                if (name == null) {
                    name = "";
                }
            }
            return new ProcessInfo(pid, 0, name, false);
        }
        return processInfo;
    }

    /**
     * Looks up this app's own package with no extra flags, and passes NameNotFoundException on to
     * the caller.
     */
    public static PackageInfo getCurrentPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Uses the class-checked getParcelable overload to read the "payroll" entry as a PayrollEntry.
     */
    public static Object getPayrollEntry(Bundle bundle) {
        return bundle.getParcelable("payroll", PayrollEntry.class);
    }

    public static ArrayList getParcelableList(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelableArrayList(key, clazz);
    }

    /**
     * Returns null when the camera reports no recommended 10-bit profile. Otherwise the reported
     * constant is looked up in TenBitProfiles.PROFILE_MAP.
     */
    public static TenBitProfile getRecommendedTenBitProfile(CameraMetadataHolder holder) {
        TenBitProfile result;
        CameraCharacteristics.Key<Long> key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        Long value = (Long) ((CameraCharacteristicsAccessor) holder).getValue(key);
        if (value != null) {
            result = (TenBitProfile) TenBitProfiles.PROFILE_MAP.get(value);
        } else {
            result = null;
        }
        return result;
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    /**
     * These three setters pass the value unchanged to the OutputConfiguration given as the first
     * parameter.
     */
    public static final void setDynamicRangeProfile(OutputConfiguration $this$setDynamicRangeProfile, long value) {
        $this$setDynamicRangeProfile.setDynamicRangeProfile(value);
    }

    public static final void setMirrorMode(OutputConfiguration $this$setMirrorMode, int value) {
        $this$setMirrorMode.setMirrorMode(value);
    }

    public static final void setStreamUseCase(OutputConfiguration $this$setStreamUseCase, long value) {
        $this$setStreamUseCase.setStreamUseCase(value);
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

}
