package unnamed;

import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.app.nextgen.ui.report.task.sku.ReportSkuTaskFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class FragmentUpdateTask implements Runnable {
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
                String srcPath = (String) this.payload;
                UploadedFile result = (UploadedFile) this.primary;
                ShelfSnapshot photo = (ShelfSnapshot) this.secondary;
                LinkedHashSet recognizedSkus = (LinkedHashSet) this.third;
                Set allRecognizedSkuIds = (Set) this.fourth;
                FileRequestInfo requestMode = (FileRequestInfo) this.fifth;
                if (shelfFragment.binding == null) {
                    shelfFragment.appRepository.restartStageWork(srcPath, result.mediaId);
                    return;
                }
                ArrayList arrayList = shelfFragment.photos;
                ArrayList arrayList2 = new ArrayList();
                int ordinal = requestMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    arrayList.add(photo);
                    shelfFragment.selectedPhotoIndex = CollectionsKt.getLastIndex(arrayList);
                } else {
                    arrayList2.addAll(arrayList);
                    shelfFragment.resetSession();
                    arrayList.add(photo);
                    shelfFragment.selectedPhotoIndex = 0;
                }
                shelfFragment.recognizedSkuIds = allRecognizedSkuIds;
                shelfFragment.hasRecognizedPhotos = false;
                shelfFragment.updateListVisibility();
                shelfFragment.getBinding().panel.setExpanded(true, false);
                shelfFragment.showRecognitionResult(recognizedSkus);
                shelfFragment.applyResult(arrayList2);
                return;
            case 1:
                // Kind 1, CameraX's image analysis that R8 merged in here, stands moved out in
                // FragmentUpdateTaskAnalyzerCase.
                return;
            default:
                ReportSkuTaskFragment skuFragment = (ReportSkuTaskFragment) this.target;
                String path = (String) this.payload;
                UploadedFile result2 = (UploadedFile) this.primary;
                ShelfSnapshot photo2 = (ShelfSnapshot) this.secondary;
                Set recognizedSkus2 = (Set) this.fourth;
                Set confirmedSkus = (Set) this.third;
                ReportState requestMode2 = (ReportState) this.fifth;
                if (skuFragment.get_binding() == null) {
                    skuFragment.getMediaHelper().restartStageWork(path, result2.mediaId);
                    return;
                }
                ArrayList arrayList3 = skuFragment.getPhotos();
                ArrayList arrayList4 = new ArrayList();
                int ordinal2 = requestMode2.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    arrayList3.add(photo2);
                    skuFragment.setSelectedIndex(CollectionsKt.getLastIndex(arrayList3));
                } else {
                    arrayList4.addAll(arrayList3);
                    skuFragment.resetSessionState();
                    arrayList3.add(photo2);
                    skuFragment.setSelectedIndex(0);
                    // A new session moves the spinner from entry 6 back to entry 1.
                    if (skuFragment.getBinding().categorySpinner.getSelectedItemPosition() == 6) {
                        skuFragment.getBinding().categorySpinner.setSelection(1);
                    }
                }
                skuFragment.setConfirmedSkuIds(confirmedSkus);
                skuFragment.setResultApplied(false);
                skuFragment.updateRecognitionResults(recognizedSkus2);
                if (skuFragment.getRecognizedSkuIds().isEmpty()) {
                    skuFragment.setControlsEnabled(false);
                    skuFragment.saveSession(arrayList4);
                    return;
                } else {
                    skuFragment.applyRecognizedSkus(arrayList4);
                    return;
                }
        }
    }

    public FragmentUpdateTask(ReportSkuTaskFragment reportSkuTaskFragment, String str, UploadedFile uploadedFile, ShelfSnapshot shelfSnapshot, Set set, Set set2, ReportState reportState) {
        this.kind = 2;
        this.target = reportSkuTaskFragment;
        this.payload = str;
        this.primary = uploadedFile;
        this.secondary = shelfSnapshot;
        this.fourth = set;
        this.third = set2;
        this.fifth = reportState;
    }
}
