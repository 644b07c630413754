/*
 * Builds the application's object graph and gives WorkManager a factory for its workers. The
 * constructor makes one provider per field through binding, with indexes 0 to 39 in field order,
 * and hands each provider this component as well as its index. workerFactory maps three worker
 * class names onto providers from that same set, so WorkManager's workers come from the graph's
 * shared factories.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The application's object graph. Each field is the provider of one binding: a DependencyProvider2
 * of kind 0 whose index names the binding, held by a DoubleCheckProvider, so every binding is
 * built once, on its first get(), and then shared.
 */
public final class AppComponent2 {
    /**
     * Assigned first in the constructor, ahead of every binding.
     */
    public final ApplicationHolder applicationHolder;

    /**
     * Indexes follow declaration order: bearingWorkerFactory is 0 and settingsManager is 39; the
     * number, not the field name, decides what DependencyProvider2 builds.
     */
    public final Provider bearingWorkerFactory;
    public final Provider appDatabase;
    public final Provider sessionManager;
    public final Provider userRepository;
    public final Provider database;
    public final Provider serverClient;
    public final Provider httpClient;
    public final Provider authInterceptor;
    public final Provider serverRepository;
    public final Provider preferences;
    public final Provider sharedPreferences;
    public final Provider protocolMapper;
    public final Provider sessionStore;
    public final Provider eventBus;
    public final Provider notificationWorkerFactory;
    public final Provider syncWorkerFactory;
    public final Provider payrollRepository;
    public final Provider profileRepository;
    /**
     * Index 18; BaseApplication.appServices calls get() on this provider and casts the result to
     * AppServices.
     */
    public final Provider appServices;
    public final Provider locationManager;
    public final Provider attachmentRepository;
    public final Provider locationRepository;
    public final Provider manualRepository;
    public final Provider reportRepository;
    public final Provider storageRepository;
    public final Provider storeRepository;
    public final Provider updateRepository;
    public final Provider attachmentSync;
    public final Provider debugInfoReporter;
    public final Provider contentRepository;
    public final Provider educationDatabase;
    public final Provider locationProvider;
    public final Provider manualSync;
    public final Provider reportPhotoManager;
    public final Provider reportSyncService;
    /**
     * Index 35, a binding apart from storeRepository at 25, so each is cached by its own wrapper.
     */
    public final Provider storeRepository2;
    public final Provider updateService;
    public final Provider activityTracker;
    public final Provider updateManager;
    public final Provider settingsManager;

    /**
     * The indexes are literals, so moving a number to another field hands that field another
     * binding's object.
     */
    public AppComponent2(ApplicationHolder applicationHolder) {
        this.applicationHolder = applicationHolder;
        this.bearingWorkerFactory = binding(0);
        this.appDatabase = binding(1);
        this.sessionManager = binding(2);
        this.userRepository = binding(3);
        this.database = binding(4);
        this.serverClient = binding(5);
        this.httpClient = binding(6);
        this.authInterceptor = binding(7);
        this.serverRepository = binding(8);
        this.preferences = binding(9);
        this.sharedPreferences = binding(10);
        this.protocolMapper = binding(11);
        this.sessionStore = binding(12);
        this.eventBus = binding(13);
        this.notificationWorkerFactory = binding(14);
        this.syncWorkerFactory = binding(15);
        this.payrollRepository = binding(16);
        this.profileRepository = binding(17);
        this.appServices = binding(18);
        this.locationManager = binding(19);
        this.attachmentRepository = binding(20);
        this.locationRepository = binding(21);
        this.manualRepository = binding(22);
        this.reportRepository = binding(23);
        this.storageRepository = binding(24);
        this.storeRepository = binding(25);
        this.updateRepository = binding(26);
        this.attachmentSync = binding(27);
        this.debugInfoReporter = binding(28);
        this.contentRepository = binding(29);
        this.educationDatabase = binding(30);
        this.locationProvider = binding(31);
        this.manualSync = binding(32);
        this.reportPhotoManager = binding(33);
        this.reportSyncService = binding(34);
        this.storeRepository2 = binding(35);
        this.updateService = binding(36);
        this.activityTracker = binding(37);
        this.updateManager = binding(38);
        this.settingsManager = binding(39);
    }

    /**
     * Called once per field, so each index has a single DoubleCheckProvider; a second call for the
     * same index would make a second cache and so a second instance.
     */
    private Provider binding(int index) {
        return DoubleCheckProvider.provider(new DependencyProvider2(index, 0, this));
    }

    /**
     * The factory WorkManager builds the app's workers with, keyed by each worker's class name as
     * WorkManager passes it to createWorker.
     */
    public final AppWorkerFactory workerFactory() {
        // The keys are fully qualified class names, so a worker class that is renamed or moved no
        // longer finds its provider.
        Map<String, Provider> providers = new LinkedHashMap<>();
        providers.put("com.fendavio.domain.workers.BearingWorker", this.bearingWorkerFactory);
        providers.put("com.fendavio.domain.workers.NotificationWorker", this.notificationWorkerFactory);
        providers.put("com.fendavio.domain.workers.SyncWorker", this.syncWorkerFactory);
        // No get() is called here, so none of the three factories is built by this method.
        return new AppWorkerFactory(providers);
    }
}
