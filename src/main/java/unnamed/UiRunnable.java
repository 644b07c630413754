package unnamed;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;

/**
 * A failed shelf recognition, posted to the main thread by ShelfRecognitionTask (kind 2, as
 * ThreadWrapper's case 2 shows it): the model's error once the photo had decoded, else the photo's.
 * Nothing shows once the fragment's view is gone.
 */
public final class UiRunnable implements Runnable {
    public final AiShelfTaskFragment fragment;
    public final int kind;
    public final ErrorFlag flag;

    public UiRunnable(AiShelfTaskFragment fragment, int kind, ErrorFlag flag) {
        this.fragment = fragment;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.showError(flag.value ? R.string.shelf_recognition_model_error : R.string.shelf_recognition_load_error);
        }
    }
}
