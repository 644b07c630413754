/*
 * One click listener serves several buttons of the shelf-recognition fragment, and the action code
 * fixed at construction picks the behaviour. Codes 0 and 1 ask the fragment to confirm replacing
 * the current session, each passing a session action built with the same code. Code 2 switches the
 * fragment's session mode to adding and opens the camera, or first passes the camera permission to
 * galleryLauncher. Any other code opens a photo pager over all the fragment's shelf photos,
 * starting at the selected one, unless a pager with the same tag is already shown.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.app.nextgen.uimodel.MediaItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AiShelfTaskClickListener implements View.OnClickListener {
    public final int action;
    public final AiShelfTaskFragment fragment;

    public AiShelfTaskClickListener(AiShelfTaskFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AiShelfTaskFragment aiShelfTaskFragment = this.fragment;
        switch (this.action) {
            case 0:
                aiShelfTaskFragment.confirmReplaceSession(new AiShelfSessionAction(aiShelfTaskFragment, 0));
                return;
            case 1:
                aiShelfTaskFragment.confirmReplaceSession(new AiShelfSessionAction(aiShelfTaskFragment, 1));
                return;
            case 2:
                aiShelfTaskFragment.sessionMode = FileRequestInfo.ADD;
                // A result of 0 from checkSelfPermission means the camera permission is granted,
                // so the camera opens directly; otherwise the permission name goes to
                // galleryLauncher and the camera is not opened here.
                if (ContextCompat.checkSelfPermission(aiShelfTaskFragment.requireContext(), "android.permission.CAMERA") == 0) {
                    aiShelfTaskFragment.launchShelfCamera();
                    return;
                } else {
                    aiShelfTaskFragment.galleryLauncher.launch("android.permission.CAMERA");
                    return;
                }
            default:
                int selectedIndex = aiShelfTaskFragment.selectedPhotoIndex;
                ArrayList photos = aiShelfTaskFragment.photos;
                // A negative index or one at or past the end of the list turns the click into a
                // no-op, so the pager is never opened on a missing photo.
                if (selectedIndex < 0 || selectedIndex >= photos.size()) {
                    return;
                }
                // The tag lookup stops a repeated click from stacking a second pager; show below
                // uses the same tag, so the check only works while both strings match.
                if (aiShelfTaskFragment.getChildFragmentManager().findFragmentByTag("ai_shelf_recognition_photo") == null) {
                    // The list is pre-sized to the photo count, because exactly one media item is
                    // added per snapshot.
                    ArrayList mediaItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(photos, 10));
                    Iterator it = photos.iterator();
                    int index = 0;
                    while (true) {
                        int photoIndex = index;
                        if (it.hasNext()) {
                            // Labels are 1-based: the photo at index 0 is labelled with number 1
                            // and the photo at index 2 with number 3.
                            int labelNumber = photoIndex + 1;
                            // The index can only go negative if the int counter overflows, which
                            // throws instead of producing a wrong label.
                            if (photoIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ShelfSnapshot shelfSnapshot = (ShelfSnapshot) it.next();
                            // Each snapshot becomes a local photo with its uri, the formatted
                            // label text and its detections, in the same order as the fragment's
                            // list, so selectedIndex still points at the chosen photo.
                            mediaItems.add(new MediaItem.LocalPhoto(shelfSnapshot.localUri, Objects.requireNonNull(aiShelfTaskFragment.getString(R.string.shelf_recognition_photo_label, Integer.valueOf(labelNumber))), shelfSnapshot.detections));
                            index = labelNumber;
                        } else {
                            // The delete result key must be set before the pager is opened; while
                            // it is null the click throws an uninitialized-property exception
                            // naming shelfPhotoDeleteResultKey.
                            String deleteKey = aiShelfTaskFragment.shelfPhotoDeleteKey;
                            if (deleteKey == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("shelfPhotoDeleteResultKey");
                                throw null;
                            }
                            // The pager gets every photo and starts at selectedIndex.
                            ImagePagerDialog.newInstance(mediaItems, selectedIndex, null, deleteKey, null).show(aiShelfTaskFragment.getChildFragmentManager(), "ai_shelf_recognition_photo");
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
