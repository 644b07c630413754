package unnamed;

import android.content.Context;

import java.io.File;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.infrastructure.persistence.LocationRepository;
import com.fendavio.infrastructure.protocol.MediaCategory;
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
     * Opens the camera for a photo of the store storeId in category (the report comment dialog's
     * photo of a store that did not allow the work or was closed). The older MediaService takes it
     * under its category of the same name, as it does the store's check-in and check-out photos.
     */
    public void openMedia(MainActivity activity, MediaCategory category, long storeId) {
        FendavioApplication.getSelf().getServices().getMediaService().makeStorePhoto(activity, com.fendavio.app.nextgen.uimodel.MediaCategory.valueOf(category.name()), storeId);
    }
}
