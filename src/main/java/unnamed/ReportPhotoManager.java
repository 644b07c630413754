package unnamed;

import android.content.Context;

import java.io.File;

import io.realm.Realm;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.tasks.MediaStageWorker;
import com.fendavio.infrastructure.persistence.LocationRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

/**
 * Takes, files and stages the photos of the reports: the image files live in storageRepository,
 * the reports in reportSyncService, and the place a photo is taken comes from locationRepository.
 */
public final class ReportPhotoManager {
    public final Context context;
    public final EventBus eventBus;
    public final DebugInfoReporter debugInfoReporter;
    public final ReportSyncService reportSyncService;
    public final StoreRepository2 storeRepository;
    public final StorageRepository storageRepository;
    public final LocationRepository locationRepository;

    public ReportPhotoManager(Context context, EventBus eventBus, DebugInfoReporter debugInfoReporter, ReportSyncService reportSyncService, StoreRepository2 storeRepository, StorageRepository storageRepository, LocationRepository locationRepository) {
        this.context = context;
        this.eventBus = eventBus;
        this.debugInfoReporter = debugInfoReporter;
        this.reportSyncService = reportSyncService;
        this.storeRepository = storeRepository;
        this.storageRepository = storageRepository;
        this.locationRepository = locationRepository;
    }

    /**
     * The directory of the SmartMerch photos of task taskId of report reportKey (under
     * StorageRepository's SmartMerch storage, which deleteReportSmartMerchStorage clears per
     * report), made when missing.
     */
    public File getImageDirectory(String reportKey, String taskId) {
        return storageRepository.ensureDirectory(storageRepository.getSmartMerchStorage() + File.separator + reportKey + File.separator + taskId);
    }

    /**
     * Opens the camera for the photo of value (a service task's photo, ClickHandler case 9, or the
     * before/after photo the hub's chores open) in report. The older MediaService does it, as it
     * did for the older screens: it names the capture by the value's kind (an extra task's name,
     * before, after, else the task's name), records it as pending for the value and starts the
     * camera (the device's camera app, else the app's own) once MainActivity has the camera
     * permission.
     */
    public void openReportValue(MainActivity activity, Report report, ReportValue value) {
        FendavioApplication.getSelf().getServices().getMediaService().makeReportValuePhoto(activity, report, value);
    }

    /**
     * After a capture that openReportValue started (MainActivity's result of MediaService's
     * REQUEST_IMAGE_CAPTURE): MediaService stores the photo as RealmMedia and attaches it to the
     * report, value or store its TempMedia names, then the photo's file is staged on the server,
     * as the save chain of the photos (ActionHandler's kinds 15 and 14) ends.
     */
    public void processPhotoIntent() {
        FendavioApplication.getSelf().getServices().getMediaService().processPhotoIntent(etag -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmMedia media = realm.where(RealmMedia.class).equalTo("etag", etag).findFirst();
                if (media != null) {
                    enqueueMediaStage(media.getEtag(), media.getPath());
                }
            }
        });
    }

    /**
     * Queues the staging of a saved photo's file under its etag (MediaStageWorker); the report's
     * upload later finds it staged and sends only what is still missing.
     */
    public void enqueueMediaStage(String etag, String path) {
        MediaStageWorker.enqueue(context, etag, path);
    }

    /** Deletes the files of the media (those with a path), before their Realm rows go. */
    public static void deleteMediaFiles(java.util.List<RealmMedia> media) {
        for (RealmMedia m : media) {
            if (m.getPath() != null) {
                new File(m.getPath()).delete();
            }
        }
    }
}
