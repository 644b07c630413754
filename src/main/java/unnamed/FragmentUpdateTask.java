/*
 * Runnable that applies an uploaded shelf photo's recognition result to one of two fragments,
 * chosen by kind. The untyped fields are cast per kind. Target is the fragment, payload the report
 * guid, primary the uploaded file and secondary the snapshot. Third, fourth and fifth carry the
 * SKU sets and the request mode. Each branch either restarts stage work when the fragment has no
 * binding, or does the following: it adds the photo to the fragment's list, updates the selection
 * and recognition state, and passes the photos from before a reset to the fragment's result step.
 */
package unnamed;

import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.app.nextgen.ui.report.task.sku.ReportSkuTaskFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class FragmentUpdateTask implements Runnable {
    /**
     * Kind 0 drives the shelf fragment and kind 1 returns at once. Any other value, including the
     * 2 set by the typed constructor, drives the SKU fragment.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object primary;
    public final Object secondary;
    public final Object fourth;
    public final Object third;
    public final Object fifth;

    public FragmentUpdateTask(Object target, Object payload, Object primary, Object secondary, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.primary = primary;
        this.secondary = secondary;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AiShelfTaskFragment shelfFragment = (AiShelfTaskFragment) this.target;
                String reportGuid = (String) this.payload;
                UploadedFile result = (UploadedFile) this.primary;
                ShelfSnapshot photo = (ShelfSnapshot) this.secondary;
                LinkedHashSet recognizedSkus = (LinkedHashSet) this.third;
                Set allRecognizedSkuIds = (Set) this.fourth;
                FileRequestInfo requestMode = (FileRequestInfo) this.fifth;
                // With no binding there is no view to update, so the stage work for this media is
                // restarted and the photo is not added.
                if (shelfFragment.binding == null) {
                    shelfFragment.appRepository.restartStageWork(reportGuid, result.mediaId);
                    return;
                }
                ArrayList photos = shelfFragment.photos;
                ArrayList previousPhotos = new ArrayList();
                // Ordinal 0 starts a new session and ordinal 1 appends to the current one; any
                // other ordinal throws.
                int ordinal = requestMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    photos.add(photo);
                    // Appending to three photos gives four, so index 3 is selected.
                    shelfFragment.selectedPhotoIndex = CollectionsKt.getLastIndex(photos);
                } else {
                    // Copied before resetSession so the photos of the ended session still reach
                    // applyResult.
                    previousPhotos.addAll(photos);
                    shelfFragment.resetSession();
                    photos.add(photo);
                    shelfFragment.selectedPhotoIndex = 0;
                }
                shelfFragment.recognizedSkuIds = allRecognizedSkuIds;
                shelfFragment.hasRecognizedPhotos = false;
                shelfFragment.updateListVisibility();
                shelfFragment.getBinding().panel.setExpanded(true, false);
                shelfFragment.showRecognitionResult(recognizedSkus);
                shelfFragment.applyResult(previousPhotos);
                return;
            case 1:
                // Kind 1, CameraX's image analysis that R8 merged in here, stands moved out in
                // FragmentUpdateTaskAnalyzerCase.
                return;
            default:
                ReportSkuTaskFragment skuFragment = (ReportSkuTaskFragment) this.target;
                String skuReportGuid = (String) this.payload;
                UploadedFile skuResult = (UploadedFile) this.primary;
                ShelfSnapshot skuPhoto = (ShelfSnapshot) this.secondary;
                Set skuRecognizedSkus = (Set) this.fourth;
                Set confirmedSkus = (Set) this.third;
                ReportState skuRequestMode = (ReportState) this.fifth;
                if (skuFragment.get_binding() == null) {
                    skuFragment.getMediaHelper().restartStageWork(skuReportGuid, skuResult.mediaId);
                    return;
                }
                ArrayList skuPhotos = skuFragment.getPhotos();
                ArrayList previousSkuPhotos = new ArrayList();
                int skuOrdinal = skuRequestMode.ordinal();
                if (skuOrdinal != 0) {
                    if (skuOrdinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    skuPhotos.add(skuPhoto);
                    skuFragment.setSelectedIndex(CollectionsKt.getLastIndex(skuPhotos));
                } else {
                    // As in kind 0, the old photos are copied before the reset so they survive for
                    // saveSession or applyRecognizedSkus.
                    previousSkuPhotos.addAll(skuPhotos);
                    skuFragment.resetSessionState();
                    skuPhotos.add(skuPhoto);
                    skuFragment.setSelectedIndex(0);
                    // A new session moves the spinner from entry 6 back to entry 1.
                    if (skuFragment.getBinding().categorySpinner.getSelectedItemPosition() == 6) {
                        skuFragment.getBinding().categorySpinner.setSelection(1);
                    }
                }
                skuFragment.setConfirmedSkuIds(confirmedSkus);
                skuFragment.setResultApplied(false);
                skuFragment.updateRecognitionResults(skuRecognizedSkus);
                // Checked only after updateRecognitionResults has run. An empty set disables the
                // controls and saves the session; otherwise the recognized SKUs are applied.
                if (skuFragment.getRecognizedSkuIds().isEmpty()) {
                    skuFragment.setControlsEnabled(false);
                    skuFragment.saveSession(previousSkuPhotos);
                    return;
                } else {
                    skuFragment.applyRecognizedSkus(previousSkuPhotos);
                    return;
                }
        }
    }

    /**
     * Typed constructor for the SKU fragment. Kind is fixed at 2, so run takes the default branch.
     * Recognized SKUs go to fourth and confirmed SKUs to third, matching the casts in run.
     */
    public FragmentUpdateTask(ReportSkuTaskFragment reportSkuTaskFragment, String reportGuid, UploadedFile uploadedFile, ShelfSnapshot shelfSnapshot, Set recognizedSkus, Set confirmedSkus, ReportState reportState) {
        this.kind = 2;
        this.target = reportSkuTaskFragment;
        this.payload = reportGuid;
        this.primary = uploadedFile;
        this.secondary = shelfSnapshot;
        this.fourth = recognizedSkus;
        this.third = confirmedSkus;
        this.fifth = reportState;
    }
}
