package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import io.realm.Realm;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.tasks.MediaStageWorker;
import com.fendavio.infrastructure.protocol.MediaCategory;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.utils.DigestUtils;
import com.fendavio.infrastructure.persistence.LocationRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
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

    /**
     * Files the photo at uri in report reportGuid: a copy in the media storage, a media of category
     * named name on the report (or on its SKU skuId, when given) under the copy's SHA digest as
     * etag, and its staging queued (MediaStageWorker). Returns the media's etag and the copy's path.
     */
    public UploadedFile importReportPhoto(Uri uri, String reportGuid, UUID skuId, MediaCategory category, String name) throws IOException {
        File dir = storageRepository.ensureDirectory(storageRepository.getMediaStorageDirPath());
        String path = storageRepository.getFilePath(dir.getPath(), storageRepository.generateFileName("jpg"));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            storageRepository.saveToFile2(in, path);
        }
        String etag = DigestUtils.calcDigest(new File(path)).map(DigestUtils::digestToString).get();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Report report = ReportSyncService.findReportByGuid(r, reportGuid);
                if (report == null) {
                    throw new IllegalStateException("No report " + reportGuid);
                }
                Clock clock = r.where(Clock.class).findFirst();
                long now = clock != null ? clock.getNtp() : System.currentTimeMillis();
                RealmMedia media = r.createObject(RealmMedia.class);
                media.setEtag(etag);
                media.setCreated(now);
                media.setCategory(category.name());
                media.setName(name);
                media.setPath(path);
                if (skuId == null) {
                    report.getMediaList().add(media);
                } else {
                    for (Sku sku : report.getSkuList()) {
                        if (sku.getId().equals(skuId)) {
                            sku.getMediaList().add(media);
                        }
                    }
                }
                ReportSyncService.stampReport(report, now);
            });
        }
        MediaStageWorker.enqueue(context, etag, path);
        return new UploadedFile(etag, path);
    }

    /** A SKU's photo, filed as importReportPhoto files it. */
    public UploadedFile savePhoto(Uri uri, String reportGuid, UUID skuId, MediaCategory category, String name) throws IOException {
        return importReportPhoto(uri, reportGuid, skuId, category, name);
    }

    /** Queues the staging of report reportGuid's media mediaId again (its file, if it still has one). */
    public void restartStageWork(String reportGuid, String mediaId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmMedia media = realm.where(RealmMedia.class).equalTo("etag", mediaId).findFirst();
            if (media != null && media.getPath() != null) {
                MediaStageWorker.enqueue(context, mediaId, media.getPath());
            }
        }
    }

    /** Removes media mediaId from report reportGuid and its SKUs, and its file. */
    public void deletePhoto(String reportGuid, String mediaId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Report report = ReportSyncService.findReportByGuid(r, reportGuid);
                if (report == null) {
                    return;
                }
                java.util.List<RealmMedia> found = new java.util.ArrayList<>();
                collectMedia(report.getMediaList(), mediaId, found);
                for (Sku sku : report.getSkuList()) {
                    collectMedia(sku.getMediaList(), mediaId, found);
                }
                for (RealmMedia media : found) {
                    if (media.getPath() != null) {
                        new File(media.getPath()).delete();
                    }
                    media.deleteFromRealm();
                }
            });
        }
    }

    private static void collectMedia(java.util.List<RealmMedia> list, String mediaId, java.util.List<RealmMedia> found) {
        for (RealmMedia m : list) {
            if (mediaId.equals(m.getEtag()) && !found.contains(m)) {
                found.add(m);
            }
        }
    }

    /** A new id for a media of a report. */
    public String newMediaId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Opens the camera for a SKU's photo before or after (the SKU rows of a Tander signal). The
     * older MediaService has no SKU photo: the picture is taken as a photo of the report of the same
     * kind (before or after).
     */
    public void open(MainActivity activity, SkuMediaRequest request) {
        com.fendavio.app.nextgen.uimodel.MediaCategory category = request.getCategory() == com.fendavio.infrastructure.protocol.MediaCategory.SkuAfter
                ? com.fendavio.app.nextgen.uimodel.MediaCategory.After : com.fendavio.app.nextgen.uimodel.MediaCategory.Before;
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = ReportSyncService.findReportByGuid(realm, request.getReportGuid());
            FendavioApplication.getSelf().getServices().getMediaService().makeReportPhoto(activity, category, report);
        }
    }

    /** A new file for a photo that the camera takes, in MediaService's photo storage. */
    public String newImageFilePath() {
        return FendavioApplication.getSelf().getServices().getMediaService().getNewPhotoPath();
    }

    /**
     * Opens the camera for request's photo of a report (the AI shelf's TSD photo), as the media
     * catalogue's take-photo does: MediaService records the capture as pending (TempMedia) and starts
     * the camera; processPhotoIntent then files the photo on the report.
     */
    public void launchCameraCapture(MainActivity activity, CaptureRequest request) {
        FendavioApplication.getSelf().getServices().getMediaService().doPhoto(activity, new com.fendavio.domain.photos.ReportPhoto(request.reportGuid,
                com.fendavio.app.nextgen.uimodel.MediaCategory.valueOf(request.category.name()), request.path, request.name));
    }

    /**
     * Opens the camera for a photo of the store storeId in category (the report comment dialog's
     * Display photo of a store that did not allow the work or was closed), as the media catalogue's
     * take-photo does for a report: a store photo on a new file, its capture pending (TempMedia) and
     * the camera started; processPhotoIntent then files it on the store.
     */
    public void openMedia(MainActivity activity, MediaCategory category, long storeId) {
        com.fendavio.domain.services.MediaService mediaService = FendavioApplication.getSelf().getServices().getMediaService();
        mediaService.doPhoto(activity, new com.fendavio.domain.photos.StorePhoto(storeId, com.fendavio.app.nextgen.uimodel.MediaCategory.valueOf(category.name()), mediaService.getNewPhotoPath(), context.getString(com.fendavio.app.R.string.photo)));
    }
}
