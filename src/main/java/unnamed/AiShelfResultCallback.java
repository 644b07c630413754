/*
 * Routes results that come back to an AI shelf task fragment: the variant picks which result type
 * is expected and what the fragment does with it. onFragmentResult is separate and removes the
 * photo whose local file name matches the returned name. Variants 2 and 4 read the fragment's
 * pending Uri, File and (for 4) request id, then clear them before acting, so each launch's state
 * is consumed by one result. On denial, failure or an unknown SKU, any pending temp file is
 * deleted instead of processed.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.realm.dbmodel.Sku;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

/**
 * One class serves several result callbacks; variant selects the branch in onActivityResult.
 */
public final class AiShelfResultCallback implements FragmentResultListener, ActivityResultCallback {
    /**
     * 1 and 3 expect a Boolean, 2 and 4 an ActivityResult, and any other value a Uri; a result of
     * another type fails at the cast.
     */
    public final int variant;
    public final AiShelfTaskFragment fragment;

    public AiShelfResultCallback(AiShelfTaskFragment aiShelfTaskFragment, int variant) {
        this.variant = variant;
        this.fragment = aiShelfTaskFragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // A missing file name leaves the photo list untouched.
        String fileName = result.getString(ImagePagerDialog.RESULT_KEY_FILENAME);
        if (fileName == null) {
            return;
        }
        AiShelfTaskFragment aiShelfTaskFragment = this.fragment;
        // Linear search by position, e.g. photos [a.jpg, b.jpg] with fileName "b.jpg" gives i = 1;
        // paths are compared by their last segment only.
        Iterator<ShelfSnapshot> it = aiShelfTaskFragment.photos.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // No match yields -1, which is passed to removePhoto as is.
                i = -1;
                break;
            } else {
                if (Objects.equals(new File(it.next().localUri).getName(), fileName)) {
                    break;
                } else {
                    i++;
                }
            }
        }
        aiShelfTaskFragment.removePhoto(i);
    }

    @Override
    public void onActivityResult(Object result) {
        AiShelfTaskFragment aiShelfTaskFragment = this.fragment;
        // Stays null unless the variant 4 branch finds a SKU with the requested id.
        Object match = null;
        switch (this.variant) {
            default:
                Uri uri = (Uri) result;
                // A null Uri ends the call without processing anything.
                if (uri != null) {
                    aiShelfTaskFragment.processPhoto(uri, null, aiShelfTaskFragment.sessionMode);
                    return;
                }
                return;
            case 1:
                if (((Boolean) result).booleanValue()) {
                    aiShelfTaskFragment.launchShelfCamera();
                    return;
                } else {
                    // The error is shown only while the fragment still has a binding.
                    if (aiShelfTaskFragment.binding != null) {
                        aiShelfTaskFragment.showError(R.string.shelf_recognition_camera_denied);
                        return;
                    }
                    return;
                }
            case 2:
                ActivityResult shelfResult = (ActivityResult) result;
                Uri shelfUri = aiShelfTaskFragment.shelfPhotoUri;
                File shelfFile = aiShelfTaskFragment.shelfPhotoFile;
                FileRequestInfo fileRequestInfo = aiShelfTaskFragment.sessionMode;
                // Cleared before handling so a later capture cannot reuse this Uri or file,
                // whatever the outcome.
                aiShelfTaskFragment.shelfPhotoUri = null;
                aiShelfTaskFragment.shelfPhotoFile = null;
                // Any outcome but RESULT_OK, or a missing Uri, deletes the temp file.
                if (shelfResult.getResultCode() == Activity.RESULT_OK && shelfUri != null) {
                    aiShelfTaskFragment.processPhoto(shelfUri, shelfFile, fileRequestInfo);
                    return;
                } else {
                    if (shelfFile != null) {
                        shelfFile.delete();
                        return;
                    }
                    return;
                }
            case 3:
                if (((Boolean) result).booleanValue()) {
                    aiShelfTaskFragment.launchAvailabilityCamera();
                    return;
                }
                // A denied permission drops the pending availability request, so a later camera
                // result cannot be matched to it.
                aiShelfTaskFragment.availabilityRequestId = null;
                if (aiShelfTaskFragment.binding != null) {
                    Toast.makeText(aiShelfTaskFragment.requireContext(), R.string.shelf_recognition_camera_denied, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 4:
                ActivityResult availabilityResult = (ActivityResult) result;
                UUID uuid = aiShelfTaskFragment.availabilityRequestId;
                Uri availabilityUri = aiShelfTaskFragment.availabilityPhotoUri;
                File availabilityFile = aiShelfTaskFragment.availabilityPhotoFile;
                // All three pending values are cleared up front, so every exit below sees them
                // consumed.
                aiShelfTaskFragment.availabilityRequestId = null;
                aiShelfTaskFragment.availabilityPhotoUri = null;
                aiShelfTaskFragment.availabilityPhotoFile = null;
                if (availabilityResult.getResultCode() == Activity.RESULT_OK && uuid != null && availabilityUri != null) {
                    // Takes the first SKU in the report whose id equals the pending request id.
                    Iterator<Sku> it = aiShelfTaskFragment.getViewModel().report.getSkuList().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Sku next = it.next();
                        if (Objects.equals(next.getId(), uuid)) {
                            match = next;
                            break;
                        }
                    }
                    Sku sku = (Sku) match;
                    String name = sku != null ? sku.getName() : null;
                    // With no matching SKU or a SKU without a name, the photo is discarded rather
                    // than sent on.
                    if (name == null) {
                        if (availabilityFile != null) {
                            availabilityFile.delete();
                            return;
                        }
                        return;
                    } else {
                        // The upload work runs on the fragment's executor, carrying the Uri,
                        // report guid, SKU id, SKU name and temp file.
                        aiShelfTaskFragment.executor.execute(new AiShelfPhotoTask(aiShelfTaskFragment, availabilityUri, aiShelfTaskFragment.getViewModel().report.getGuid(), uuid, name, availabilityFile));
                        return;
                    }
                }
                // Reached on any result code but RESULT_OK, or when the request id or Uri was
                // missing.
                if (availabilityFile != null) {
                    availabilityFile.delete();
                    return;
                }
                return;
        }
    }
}
