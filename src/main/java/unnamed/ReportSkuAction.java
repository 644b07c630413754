package unnamed;

import com.fendavio.app.nextgen.ui.report.task.sku.ReportSkuTaskFragment;

/**
 * Index 0 opens the camera; any other index opens the photo picker.
 */
public final class ReportSkuAction implements EnabledChangeListener {
    public final int index;
    public final ReportSkuTaskFragment fragment;

    public ReportSkuAction(ReportSkuTaskFragment reportSkuTaskFragment, int i) {
        this.index = i;
        this.fragment = reportSkuTaskFragment;
    }

    @Override
    public final Object run() {
        int i = index;
        VoidResult unit = VoidResult.INSTANCE;
        // Both paths reset captureMode to NEW_SESSION before launching.
        ReportState newSession = ReportState.NEW_SESSION;
        ReportSkuTaskFragment reportSkuTaskFragment = this.fragment;
        switch (i) {
            case 0:
                reportSkuTaskFragment.captureMode = newSession;
                // A result of 0 means CAMERA is granted, so the camera starts at once. Otherwise
                // permission is requested first.
                if (PermissionChecks.check(reportSkuTaskFragment.hostContext(), "android.permission.CAMERA") == 0) {
                    reportSkuTaskFragment.launchCamera();
                } else {
                    reportSkuTaskFragment.requestPermissionLauncher.launch("android.permission.CAMERA");
                }
                return unit;
            default:
                reportSkuTaskFragment.captureMode = newSession;
                // The picker is limited to image MIME types.
                reportSkuTaskFragment.pickPhotoLauncher.launch(new String[]{"image/*"});
                return unit;
        }
    }
}
