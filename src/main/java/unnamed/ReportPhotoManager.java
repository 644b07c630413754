package unnamed;

import android.content.Context;

import java.io.File;

import com.fendavio.infrastructure.persistence.LocationRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;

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
}
