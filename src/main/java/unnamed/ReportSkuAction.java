/*
 * Runs one of two photo actions on a report fragment, chosen by index. Both first put the fragment
 * in NEW_SESSION capture mode. Index 0 opens the camera, and any other index opens the gallery
 * picker.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fendavio.app.nextgen.ui.report.task.sku.ReportSkuTaskFragment;

public final class ReportSkuAction implements Function0<Unit> {
    public final int index;
    public final ReportSkuTaskFragment fragment;

    public ReportSkuAction(ReportSkuTaskFragment reportSkuTaskFragment, int index) {
        this.index = index;
        this.fragment = reportSkuTaskFragment;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        ReportState newSession = ReportState.NEW_SESSION;
        ReportSkuTaskFragment reportSkuTaskFragment = this.fragment;
        switch (this.index) {
            case 0:
                reportSkuTaskFragment.setCaptureMode(newSession);
                // 0 equals PackageManager.PERMISSION_GRANTED. Without the grant, the permission
                // launcher asks for camera access instead of opening the camera.
                if (reportSkuTaskFragment.requireContext().checkSelfPermission("android.permission.CAMERA") == 0) {
                    reportSkuTaskFragment.launchCamera();
                } else {
                    reportSkuTaskFragment.getPermissionLauncher().launch("android.permission.CAMERA");
                }
                return unit;
            default:
                reportSkuTaskFragment.setCaptureMode(newSession);
                reportSkuTaskFragment.getGalleryLauncher().launch(new String[]{"image/*"});
                return unit;
        }
    }
}
