/*
 * Click listener that passes a stored int to a ReportSkuTaskFragment. The mode, fixed at
 * construction, chooses which fragment calls receive it.
 */
package unnamed;

import android.view.View;

import com.fendavio.app.nextgen.ui.report.task.sku.ReportSkuTaskFragment;

public final class ReportSkuClickListener implements View.OnClickListener {
    public final int mode;
    public final ReportSkuTaskFragment fragment;
    public final int value;

    public ReportSkuClickListener(ReportSkuTaskFragment fragment, int value, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        int value = this.value;
        ReportSkuTaskFragment reportSkuTaskFragment = this.fragment;
        // Mode 0 sets the selected index to value, refreshes the shown photo and thumbnails, and
        // saves the session with an empty list. Any other mode, not only 1, removes the photo at
        // value.
        switch (mode) {
            case 0:
                reportSkuTaskFragment.setSelectedIndex(value);
                reportSkuTaskFragment.showSelectedPhoto();
                reportSkuTaskFragment.renderPhotoThumbnails();
                reportSkuTaskFragment.saveSession(java.util.Collections.emptyList());
                return;
            default:
                reportSkuTaskFragment.removePhoto(value);
                return;
        }
    }
}
