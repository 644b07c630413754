/*
 * Given a photo, shows a confirmation dialog on the owning ReportMediaCatalogFragment. The
 * dialog's positive button runs a DialogClickAction that carries the photo's etag. A photo without
 * an etag gets no dialog, and every call returns Unit.INSTANCE.
 */
package unnamed;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.ReportMediaCatalogFragment;
import com.fendavio.app.nextgen.uimodel.MediaItem;

public final class PhotoDeleteHandler extends FunctionReference implements Callback {
    public PhotoDeleteHandler(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object o) {
        MediaItem.Photo photo = (MediaItem.Photo) o;
        // The receiver bound into the function reference is the fragment. It must be attached,
        // because requireContext throws otherwise.
        ReportMediaCatalogFragment fragment = (ReportMediaCatalogFragment) receiver;
        String etag = photo.getEtag();
        // asks for confirmation before the photo is deleted
        if (etag != null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
            builder.setMessage(R.string.delete_photo_prompt);
            // The etag is captured now, so the delete action does not need to read the photo
            // again.
            builder.setPositiveButton(R.string.menu_media_delete, new DialogClickAction(fragment, etag, 2));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
        return Unit.INSTANCE;
    }
}
