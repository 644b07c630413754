package unnamed;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;

/**
 * Posted to the main thread by AiShelfPhotoTask once a SKU's availability photo is handled: 1, it
 * was saved and the rows show the SKU's new state; 2, it could not be saved. Nothing shows once
 * the fragment's view is gone.
 */
public final class AiShelfStatusRunnable implements Runnable {
    public final AiShelfTaskFragment fragment;
    public final int status;

    public AiShelfStatusRunnable(AiShelfTaskFragment fragment, int status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        if (status == 1) {
            fragment.refreshSkuItems();
        } else {
            fragment.showError(R.string.shelf_recognition_load_error);
        }
    }
}
