/*
 * Runs shelf recognition for one photo and hands the result to one of two fragment types: type 0
 * works with an AiShelfTaskFragment, and any other type with a ReportSkuTaskFragment. Both
 * branches decode the image, reuse or create the fragment's SkuDetector, detect products and scale
 * the boxes to the bitmap. They then import the photo as Display media and post a
 * FragmentUpdateTask carrying a ShelfSnapshot to the UI thread. On any failure they log, post an
 * error update, recycle the bitmap and restart stage work for an imported photo. Each branch
 * deletes the given file at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.app.nextgen.ui.report.task.sku.ReportSkuTaskFragment;
import com.fendavio.infrastructure.protocol.MediaCategory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class ShelfRecognitionTask implements Runnable {

    /**
     * Chooses the branch. fragment, mode and, for type 0, selectedIds must have the classes that
     * branch casts to. Those casts run before the try, so a mismatch throws ClassCastException
     * with no cleanup.
     */
    public final int type;
    public final Context context;
    public final Uri imageUri;
    public final BaseFragment2 fragment;
    public final String reportGuid;
    public final String label;
    public final File file;
    public final Set selectedIds;
    public final Enum mode;

    public ShelfRecognitionTask(Context context, Uri imageUri, BaseFragment2 fragment,
                                String reportGuid, String label, File file,
                                Set selectedIds, Enum mode, int type) {
        this.type = type;
        this.context = context;
        this.imageUri = imageUri;
        this.fragment = fragment;
        this.reportGuid = reportGuid;
        this.label = label;
        this.file = file;
        this.selectedIds = selectedIds;
        this.mode = mode;
    }

    @Override
    public final void run() {
        int type = this.type;
        Enum mode = this.mode;
        File file = this.file;
        BaseFragment2 fragment = this.fragment;
        Context context = this.context;
        switch (type) {
            case 0: {
                Uri imageUri = this.imageUri;
                AiShelfTaskFragment aiShelfTaskFragment = (AiShelfTaskFragment) fragment;
                ReportPhotoManager reportPhotoManager = aiShelfTaskFragment.reportPhotoManager;
                String reportGuid = this.reportGuid;
                String name = this.label;
                LinkedHashSet selectedIds = (LinkedHashSet) this.selectedIds;
                FileRequestInfo fileRequestInfo = (FileRequestInfo) mode;
                ErrorFlag flag = new ErrorFlag();
                // Stays null until the import succeeds. The failure path restarts stage work only
                // when it is set, that is, once a photo has been imported.
                String mediaId = null;
                Bitmap bitmap = null;
                // Assigned only on the success path; the catch block returns, so the variable is
                // definitely set where it is read.
                boolean posted;

                try {
                    bitmap = BitmapLoader.decode(context, imageUri);

                    // Set only after decode returns; if decoding throws, the flag handed to the
                    // error update keeps its initial value.
                    flag.value = true;

                    InstalledContract shelfConfig = aiShelfTaskFragment.shelfConfig;
                    if (shelfConfig == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The detector is cached on the fragment and reused by later runs; a new one
                    // is built from the config only when none exists.
                    SkuDetector skuDetector = aiShelfTaskFragment.aiShelfState;
                    if (skuDetector == null) {
                        skuDetector = new SkuDetector(shelfConfig);
                        aiShelfTaskFragment.aiShelfState = skuDetector;
                    }

                    // A cached detector built for another contract ends the run here, through the
                    // catch block.
                    if (skuDetector.contractId != shelfConfig.contractId) {
                        throw new IllegalStateException("Check failed.");
                    }

                    DetectionOutput detectionOutput = skuDetector.detect(bitmap, false);
                    LinkedHashSet targetClassIds = skuDetector.targetClassIds;

                    // Boxes are scaled against the decoded width and height, which must be read
                    // before the bitmap is recycled.
                    ArrayList rects = NormalizedRects.normalizeRects(detectionOutput, bitmap.getWidth(), bitmap.getHeight());
                    UploadedFile importResult = aiShelfTaskFragment.reportPhotoManager.importReportPhoto(imageUri, reportGuid, null, MediaCategory.Display, name);
                    mediaId = importResult.mediaId;

                    String url = importResult.url;
                    // A null url throws into the catch after mediaId is already set, so stage work
                    // is still restarted for the imported photo. A null mediaId at the next check
                    // skips that restart.
                    Objects.requireNonNull(url);
                    long timestamp = detectionOutput.timestamp;
                    Objects.requireNonNull(mediaId);
                    ShelfSnapshot snapshot = new ShelfSnapshot(url, rects, timestamp, mediaId);
                    bitmap.recycle();
                    // Already recycled, so the failure path must not recycle it again
                    bitmap = null;

                    // getActivity is null once the fragment is detached; then no update is posted
                    // and stage work is restarted below instead.
                    Activity activity = aiShelfTaskFragment.getActivity();
                    posted = activity != null;
                    if (activity != null) {
                        activity.runOnUiThread(new FragmentUpdateTask(aiShelfTaskFragment, reportGuid, importResult, snapshot, selectedIds, targetClassIds, fileRequestInfo, 0));
                    }
                } catch (Throwable thr) {
                    try {
                        Log.e("AiShelfTask", "Shelf recognition failed", thr);
                        Activity activity = aiShelfTaskFragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new UiRunnable(aiShelfTaskFragment, 2, flag));
                        }
                    } finally {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        if (mediaId != null) {
                            reportPhotoManager.restartStageWork(reportGuid, mediaId);
                        }
                        if (file != null) {
                            file.delete();
                        }
                    }
                    // Returns so that the success-path cleanup below does not try to delete the
                    // file a second time.
                    return;
                }

                // mediaId is non-null here, since requireNonNull passed before posted was set.
                if (!posted) {
                    reportPhotoManager.restartStageWork(reportGuid, mediaId);
                }
                // The result of delete is ignored, so a file that cannot be removed is left
                // without notice.
                if (file != null) {
                    file.delete();
                }
                return;
            }
            default: {
                Uri imageUri = this.imageUri;
                ReportSkuTaskFragment reportSkuTaskFragment = (ReportSkuTaskFragment) fragment;
                // Taken once before the try so the failure path can restart stage work with it.
                ReportPhotoManager reportPhotoManager = reportSkuTaskFragment.getMediaHelper();
                String reportGuid = this.reportGuid;
                String name = this.label;
                Set selectedIds = this.selectedIds;
                ReportState reportState = (ReportState) mode;
                ErrorFlag errorFlag = new ErrorFlag();
                String mediaId = null;
                Bitmap bitmap = null;
                boolean posted;

                try {
                    bitmap = BitmapLoader.decode(context, imageUri);

                    errorFlag.value = true;

                    InstalledContract contract = reportSkuTaskFragment.getShelfTemplate();
                    if (contract == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    SkuDetector recognizer = reportSkuTaskFragment.getRecognizer();
                    if (recognizer == null) {
                        recognizer = new SkuDetector(contract);
                        reportSkuTaskFragment.setRecognizer(recognizer);
                    }

                    if (recognizer.contractId != contract.contractId) {
                        throw new IllegalStateException("Check failed.");
                    }

                    // Differs from the other branch by passing true to detect and by its update
                    // and error handling; the cleanup steps are the same.
                    DetectionOutput detection = recognizer.detect(bitmap, true);
                    LinkedHashSet targetClassIds = recognizer.targetClassIds;

                    ArrayList rects = NormalizedRects.normalizeRects(detection, bitmap.getWidth(), bitmap.getHeight());
                    // getMediaHelper is called again here instead of using the helper taken before
                    // the try.
                    UploadedFile uploadedFile = reportSkuTaskFragment.getMediaHelper().importReportPhoto(imageUri, reportGuid, null, MediaCategory.Display, name);
                    mediaId = uploadedFile.mediaId;

                    String url = uploadedFile.url;
                    Objects.requireNonNull(url);
                    long timestamp = detection.timestamp;
                    Objects.requireNonNull(mediaId);
                    ShelfSnapshot snapshot = new ShelfSnapshot(url, rects, timestamp, mediaId);
                    bitmap.recycle();
                    // Already recycled, so the failure path must not recycle it again
                    bitmap = null;

                    Activity activity = reportSkuTaskFragment.getActivity();
                    posted = activity != null;
                    if (activity != null) {
                        activity.runOnUiThread(new FragmentUpdateTask(reportSkuTaskFragment, reportGuid, uploadedFile, snapshot, selectedIds, targetClassIds, reportState));
                    }
                } catch (Throwable thrown) {
                    try {
                        Log.e("ReportSkuTask", "Shelf recognition failed", thrown);
                        Activity activity = reportSkuTaskFragment.getActivity();
                        if (activity != null) {
                            // The SKU screen's failure action: the model's error once the photo had decoded, else
                            // the photo's, while the view is there.
                            activity.runOnUiThread(() -> {
                                if (reportSkuTaskFragment.get_binding() != null) {
                                    reportSkuTaskFragment.showErrorMessage(errorFlag.value ? R.string.shelf_recognition_model_error : R.string.shelf_recognition_load_error);
                                }
                            });
                        }
                    } finally {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        if (mediaId != null) {
                            reportPhotoManager.restartStageWork(reportGuid, mediaId);
                        }
                        if (file != null) {
                            file.delete();
                        }
                    }
                    return;
                }

                // Same rule as the other branch: without an activity, stage work is restarted for
                // the imported photo.
                if (!posted) {
                    reportPhotoManager.restartStageWork(reportGuid, mediaId);
                }
                if (file != null) {
                    file.delete();
                }
                return;
            }
        }
    }
}
