/*
 * Bundles fourteen services behind final fields, so callers reach each one as a field instead of
 * through the graph's providers. The constructor only stores its arguments under the matching
 * names; it builds nothing and checks nothing.
 */
package unnamed;

import com.fendavio.infrastructure.Database;

/**
 * The application's services, built once by the graph (AppComponent2.appServices) from its
 * bindings; screens and view models read them as fields.
 */
public final class AppServices {
    public final Database database;
    public final ServerClient serverClient;
    public final AttachmentSync attachmentSync;
    public final EventBus eventBus;
    public final DebugInfoReporter debugInfoReporter;
    public final ContentRepository contentRepository;
    /**
     * The device location provider; the store screens use it to place the user against a store.
     */
    public final CombinedLocationProvider storeWrapper;
    public final ManualSync manualSync;
    public final ReportPhotoManager reportPhotoManager;
    public final ReportSyncService reportSyncService;
    /**
     * Holds a StoreRepository2 under the name storeRepository, while the graph also has a separate
     * binding called storeRepository.
     */
    public final StoreRepository2 storeRepository;
    public final UpdateService updateService;
    public final SessionManager sessionManager;
    public final SettingsManager settingsManager;

    public AppServices(Database database, ServerClient serverClient, AttachmentSync attachmentSync, EventBus eventBus, DebugInfoReporter debugInfoReporter, ContentRepository contentRepository, CombinedLocationProvider storeWrapper, ManualSync manualSync, ReportPhotoManager reportPhotoManager, ReportSyncService reportSyncService, StoreRepository2 storeRepository, UpdateService updateService, SessionManager sessionManager, SettingsManager settingsManager) {
        // Each argument is stored as given, with no null check, so a null passed here shows up
        // only when a caller uses that field.
        this.database = database;
        this.serverClient = serverClient;
        this.attachmentSync = attachmentSync;
        this.eventBus = eventBus;
        this.debugInfoReporter = debugInfoReporter;
        this.contentRepository = contentRepository;
        this.storeWrapper = storeWrapper;
        this.manualSync = manualSync;
        this.reportPhotoManager = reportPhotoManager;
        this.reportSyncService = reportSyncService;
        this.storeRepository = storeRepository;
        this.updateService = updateService;
        this.sessionManager = sessionManager;
        this.settingsManager = settingsManager;
    }
}
