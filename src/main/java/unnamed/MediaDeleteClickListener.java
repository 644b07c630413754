/*
 * One click listener class serves two controls of an ImagePagerDialog, and action picks the
 * behavior. Action 0 dismisses the dialog. Any other value opens a confirmation for the page the
 * pager currently shows. The positive button hands the MediaItem, the dialog and the page index to
 * DeletePhotoListener; the negative button only closes the prompt.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.MediaItem;

import java.util.ArrayList;

public final class MediaDeleteClickListener implements View.OnClickListener {
    /**
     * 0 dismisses; every other value starts the delete prompt.
     */
    public final int action;
    public final ImagePagerDialog dialog;

    public MediaDeleteClickListener(ImagePagerDialog photoViewerDialog, int i) {
        this.action = i;
        this.dialog = photoViewerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                // Asks for confirmation before deleting the photo currently shown in the pager.
                ImagePagerDialog photoViewerDialog = this.dialog;
                ImagePagerBinding binding = photoViewerDialog.binding;
                // With no binding or no adapter the click does nothing.
                if (binding != null) {
                    int currentItem = ((ViewPager2) binding.pager).getCurrentItem();
                    ReportPhotoPagerAdapter reportMediaAdapter = photoViewerDialog.adapter;
                    if (reportMediaAdapter != null) {
                        MediaItem item = (MediaItem) uf0.n0(currentItem, (ArrayList) reportMediaAdapter.items);
                        // With no item for the current page, no prompt is shown.
                        if (item != null) {
                            AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(photoViewerDialog.requireContext());
                            materialAlertDialogBuilder.setMessage(R.string.delete_photo_prompt);
                            // The page index is captured now, so the delete listener gets the page
                            // shown when the prompt opened, even if the pager moves later.
                            materialAlertDialogBuilder.setPositiveButton(R.string.menu_media_delete, new DeletePhotoListener(item, photoViewerDialog, currentItem));
                            // A null listener leaves the button to just close the dialog.
                            materialAlertDialogBuilder.setNegativeButton(R.string.cancel, null);
                            materialAlertDialogBuilder.show();
                        }
                    }
                }
                break;
        }
    }
}
