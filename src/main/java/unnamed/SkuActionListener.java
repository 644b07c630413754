package unnamed;

import android.content.DialogInterface;

import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;

import java.util.UUID;

/**
 * The confirming button of an AI shelf row's dialog: kind 0 deletes the photo whose etag it holds
 * from the report (the delete prompt), kind 1 asks for an availability photo of the SKU whose id it
 * holds.
 */
public final class SkuActionListener implements DialogInterface.OnClickListener {
    public final AiShelfTaskFragment fragment;
    public final Object target;
    public final int kind;

    public SkuActionListener(AiShelfTaskFragment fragment, Object target, int kind) {
        this.fragment = fragment;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            fragment.appRepository.deletePhoto(fragment.getViewModel().report.getGuid(), (String) target);
            fragment.refreshSkuItems();
        } else {
            fragment.requestAvailabilityPhoto((UUID) target);
        }
    }
}
