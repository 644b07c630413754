package unnamed;

import android.content.Context;

import java.io.File;
import java.util.UUID;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.infrastructure.persistence.LocationRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

import io.realm.Realm;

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
}
