package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Trace;

import com.fendavio.app.room.AppDatabase;
import com.fendavio.app.room.education.EducationDatabase;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.Preferences;
import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.infrastructure.persistence.AttachmentRepository;
import com.fendavio.infrastructure.persistence.LocationRepository;
import com.fendavio.infrastructure.persistence.ManualRepository;
import com.fendavio.infrastructure.persistence.PayrollRepository;
import com.fendavio.infrastructure.persistence.ReportRepository;
import com.fendavio.infrastructure.persistence.ServerRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.infrastructure.persistence.StoreRepository;
import com.fendavio.infrastructure.persistence.UpdateRepository;
import com.fendavio.infrastructure.persistence.UserRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Builds one binding per call. kind selects the table and index selects the entry within it. With
 * kind 0 the owner must be an AppComponent2; with any other kind it must be a CameraComponent, or
 * the casts throw ClassCastException.
 */
public final class DependencyProvider2 implements ValueProvider3 {
    /**
     * Only 0 is tested; every other value, including negatives, selects the camera table.
     */
    public final int kind;
    /**
     * Its runtime type must match kind; it is cast on every get().
     */
    public final Object owner;
    /**
     * Must be a case of the selected table; any other value throws AssertionError carrying the
     * index.
     */
    public final int index;

    /**
     * Arguments come in the order index, kind, owner, which is not the order of the fields.
     * Swapping index and kind compiles but selects the wrong binding.
     */
    public DependencyProvider2(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    /**
     * This method stores nothing itself. Whether a binding is shared or rebuilt depends on how the
     * owner's providers hold what it returns.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AppComponent2 appComponent2 = (AppComponent2) this.owner;
                switch (this.index) {
                    case 0:
                        // The returned provider wraps this same instance, so it resolves through
                        // the same owner.
                        return new DelegatingProvider(this, 0);
                    case 1:
                        return AppDatabase.Companion.getInstance(appComponent2.applicationHolder.context);
                    case 2: {
                        Context context = appComponent2.applicationHolder.context;
                        UserRepository userRepository = (UserRepository) appComponent2.userRepository.get();
                        ServerClient serverClient = (ServerClient) appComponent2.serverClient.get();
                        SessionStore sessionStore = (SessionStore) appComponent2.sessionStore.get();
                        EventBus eventBus = (EventBus) appComponent2.eventBus.get();
                        AppDatabase appDatabase = (AppDatabase) appComponent2.appDatabase.get();
                        // Each getClass() call serves as a null check. A null dependency throws
                        // NullPointerException here, before the constructor runs.
                        userRepository.getClass();
                        serverClient.getClass();
                        sessionStore.getClass();
                        eventBus.getClass();
                        appDatabase.getClass();
                        return new SessionManager(context, userRepository, serverClient, sessionStore, eventBus, appDatabase);
                    }
                    case 3: {
                        Database database = (Database) appComponent2.database.get();
                        database.getClass();
                        return new UserRepository(database);
                    }
                    case 4:
                        return new Database(appComponent2.applicationHolder.context);
                    case 5: {
                        HttpClient httpClient = (HttpClient) appComponent2.httpClient.get();
                        ServerRepository serverRepository = (ServerRepository) appComponent2.serverRepository.get();
                        ProtocolMapper protocolMapper = (ProtocolMapper) appComponent2.protocolMapper.get();
                        httpClient.getClass();
                        serverRepository.getClass();
                        protocolMapper.getClass();
                        // The protocol mapper is resolved and null-checked before the client is
                        // built. This means its binding, and the server repository behind it, are
                        // created first.
                        ServerClient serverClient = new ServerClient(httpClient, serverRepository);
                        return serverClient;
                    }
                    case 6: {
                        AuthInterceptor authInterceptor = (AuthInterceptor) appComponent2.authInterceptor.get();
                        authInterceptor.getClass();
                        return new HttpClient(authInterceptor);
                    }
                    case 7: {
                        Database database2 = (Database) appComponent2.database.get();
                        UserRepository userRepository = (UserRepository) appComponent2.userRepository.get();
                        database2.getClass();
                        userRepository.getClass();
                        return new AuthInterceptor(database2, userRepository);
                    }
                    case 8: {
                        Preferences preferences = (Preferences) appComponent2.preferences.get();
                        preferences.getClass();
                        return new ServerRepository(preferences);
                    }
                    case 9: {
                        SharedPreferences sharedPreferences = (SharedPreferences) appComponent2.sharedPreferences.get();
                        sharedPreferences.getClass();
                        return new Preferences(sharedPreferences);
                    }
                    case 10: {
                        // Mode 0 is Context.MODE_PRIVATE. All Preferences instances built from
                        // this binding read and write the one file named "Preferences".
                        SharedPreferences sharedPreferences2 = appComponent2.applicationHolder.context.getSharedPreferences("Preferences", 0);
                        sharedPreferences2.getClass();
                        return sharedPreferences2;
                    }
                    case 11: {
                        ServerRepository serverRepository = (ServerRepository) appComponent2.serverRepository.get();
                        serverRepository.getClass();
                        return new ProtocolMapper(serverRepository);
                    }
                    case 12:
                        return new SessionStore();
                    case 13:
                        return new EventBus();
                    case 14:
                        return new DelegatingProvider(this, 1);
                    case 15:
                        return new DelegatingProvider(this, 2);
                    case 16:
                        // Unlike the neighbouring cases, neither dependency is null-checked before
                        // construction.
                        return new PayrollRepository((ProfileRepository) appComponent2.profileRepository.get(), (AppDatabase) appComponent2.appDatabase.get());
                    case 17: {
                        ServerClient serverClient2 = (ServerClient) appComponent2.serverClient.get();
                        serverClient2.getClass();
                        return new ProfileRepository(serverClient2);
                    }
                    case 18: {
                        ApplicationHolder applicationHolder = appComponent2.applicationHolder;
                        Database database = (Database) appComponent2.database.get();
                        Preferences preferences = (Preferences) appComponent2.preferences.get();
                        HttpClient httpClient = (HttpClient) appComponent2.httpClient.get();
                        LocationManager locationManager = (LocationManager) appComponent2.locationManager.get();
                        AttachmentRepository attachmentRepository = (AttachmentRepository) appComponent2.attachmentRepository.get();
                        LocationRepository locationRepository = (LocationRepository) appComponent2.locationRepository.get();
                        ManualRepository manualRepository = (ManualRepository) appComponent2.manualRepository.get();
                        ReportRepository reportRepository = (ReportRepository) appComponent2.reportRepository.get();
                        ServerRepository serverRepository = (ServerRepository) appComponent2.serverRepository.get();
                        StorageRepository storageRepository = (StorageRepository) appComponent2.storageRepository.get();
                        StoreRepository storeRepository = (StoreRepository) appComponent2.storeRepository.get();
                        UpdateRepository updateRepository = (UpdateRepository) appComponent2.updateRepository.get();
                        UserRepository userRepository = (UserRepository) appComponent2.userRepository.get();
                        ServerClient serverClient = (ServerClient) appComponent2.serverClient.get();
                        ProtocolMapper protocolMapper = (ProtocolMapper) appComponent2.protocolMapper.get();
                        AttachmentSync attachmentSync = (AttachmentSync) appComponent2.attachmentSync.get();
                        EventBus eventBus = (EventBus) appComponent2.eventBus.get();
                        DebugInfoReporter debugInfoReporter = (DebugInfoReporter) appComponent2.debugInfoReporter.get();
                        ContentRepository contentRepository = (ContentRepository) appComponent2.contentRepository.get();
                        CombinedLocationProvider locationProvider = (CombinedLocationProvider) appComponent2.locationProvider.get();
                        ManualSync manualSync = (ManualSync) appComponent2.manualSync.get();
                        ReportPhotoManager reportPhotoManager = (ReportPhotoManager) appComponent2.reportPhotoManager.get();
                        ProfileRepository profileRepository = (ProfileRepository) appComponent2.profileRepository.get();
                        ReportSyncService reportSyncService = (ReportSyncService) appComponent2.reportSyncService.get();
                        StoreRepository2 storeRepository2 = (StoreRepository2) appComponent2.storeRepository2.get();
                        UpdateService updateService = (UpdateService) appComponent2.updateService.get();
                        SessionManager sessionManager = (SessionManager) appComponent2.sessionManager.get();
                        ActivityTracker activityTracker = (ActivityTracker) appComponent2.activityTracker.get();
                        SessionStore sessionStore = (SessionStore) appComponent2.sessionStore.get();
                        AuthInterceptor authInterceptor = (AuthInterceptor) appComponent2.authInterceptor.get();
                        UpdateManager updateManager = (UpdateManager) appComponent2.updateManager.get();
                        SettingsManager settingsManager = (SettingsManager) appComponent2.settingsManager.get();
                        // Every binding listed above is requested in this order before AppServices
                        // is constructed. A failure in any one of them aborts the whole case.
                        return new AppServices(database, serverClient, attachmentSync, eventBus, debugInfoReporter, contentRepository, locationProvider, manualSync, reportPhotoManager, reportSyncService, storeRepository2, updateService, sessionManager, settingsManager);
                    }
                    case 19: {
                        // "location" is Context.LOCATION_SERVICE. The getClass() call turns an
                        // unavailable service into a NullPointerException rather than a null
                        // binding.
                        Object systemService = appComponent2.applicationHolder.context.getSystemService("location");
                        systemService.getClass();
                        return (LocationManager) systemService;
                    }
                    case 20: {
                        Database database3 = (Database) appComponent2.database.get();
                        database3.getClass();
                        return new AttachmentRepository(database3);
                    }
                    case 21: {
                        Database database = (Database) appComponent2.database.get();
                        database.getClass();
                        return new LocationRepository(appComponent2.applicationHolder.context, database);
                    }
                    case 22: {
                        Preferences preferences2 = (Preferences) appComponent2.preferences.get();
                        preferences2.getClass();
                        return new ManualRepository(preferences2);
                    }
                    case 23:
                        return new ReportRepository();
                    case 24:
                        return new StorageRepository(appComponent2.applicationHolder.context);
                    case 25: {
                        Database database4 = (Database) appComponent2.database.get();
                        database4.getClass();
                        return new StoreRepository(database4);
                    }
                    case 26: {
                        Preferences preferences = (Preferences) appComponent2.preferences.get();
                        preferences.getClass();
                        return new UpdateRepository(appComponent2.applicationHolder.context, preferences);
                    }
                    case 27: {
                        ApplicationHolder applicationHolder = appComponent2.applicationHolder;
                        AttachmentRepository attachmentRepository = (AttachmentRepository) appComponent2.attachmentRepository.get();
                        HttpClient httpClient = (HttpClient) appComponent2.httpClient.get();
                        StorageRepository storageRepository = (StorageRepository) appComponent2.storageRepository.get();
                        attachmentRepository.getClass();
                        httpClient.getClass();
                        storageRepository.getClass();
                        return new AttachmentSync(httpClient, attachmentRepository, storageRepository);
                    }
                    case 28: {
                        Context context = appComponent2.applicationHolder.context;
                        Database database5 = (Database) appComponent2.database.get();
                        ServerRepository serverRepository2 = (ServerRepository) appComponent2.serverRepository.get();
                        UpdateRepository updateRepository = (UpdateRepository) appComponent2.updateRepository.get();
                        SessionManager sessionManager = (SessionManager) appComponent2.sessionManager.get();
                        ServerClient serverClient3 = (ServerClient) appComponent2.serverClient.get();
                        database5.getClass();
                        serverRepository2.getClass();
                        updateRepository.getClass();
                        sessionManager.getClass();
                        serverClient3.getClass();
                        return new DebugInfoReporter(context, database5, serverRepository2, updateRepository, sessionManager);
                    }
                    case 29: {
                        ServerClient serverClient5 = (ServerClient) appComponent2.serverClient.get();
                        ProtocolMapper protocolMapper = (ProtocolMapper) appComponent2.protocolMapper.get();
                        EducationDatabase educationDatabase = (EducationDatabase) appComponent2.educationDatabase.get();
                        AttachmentSync attachmentSync = (AttachmentSync) appComponent2.attachmentSync.get();
                        EventBus eventBus = (EventBus) appComponent2.eventBus.get();
                        serverClient5.getClass();
                        protocolMapper.getClass();
                        educationDatabase.getClass();
                        attachmentSync.getClass();
                        eventBus.getClass();
                        return new ContentRepository(serverClient5, protocolMapper, educationDatabase, attachmentSync, eventBus);
                    }
                    case 30: {
                        Context applicationContext = appComponent2.applicationHolder.context.getApplicationContext();
                        applicationContext.getClass();
                        // The database file is "education.db", opened on the application context
                        // so that no shorter-lived context is kept.
                        DatabaseBuilder builder = DatabaseFactory.databaseBuilder(applicationContext, EducationDatabase.class, "education.db");
                        // These flags are set on the builder before build(), which is where they
                        // take effect.
                        builder.allowMainThreadQueries = true;
                        builder.exportSchema = false;
                        builder.fallbackToDestructiveMigration = true;
                        return (EducationDatabase) builder.build();
                    }
                    case 31: {
                        Context context = appComponent2.applicationHolder.context;
                        LocationManager locationManager = (LocationManager) appComponent2.locationManager.get();
                        LocationRepository locationRepository = (LocationRepository) appComponent2.locationRepository.get();
                        EventBus eventBus2 = (EventBus) appComponent2.eventBus.get();
                        SessionManager sessionManager2 = (SessionManager) appComponent2.sessionManager.get();
                        locationManager.getClass();
                        locationRepository.getClass();
                        eventBus2.getClass();
                        sessionManager2.getClass();
                        return new CombinedLocationProvider(context, locationManager, locationRepository, eventBus2, sessionManager2);
                    }
                    case 32: {
                        ManualRepository manualRepository = (ManualRepository) appComponent2.manualRepository.get();
                        ServerRepository serverRepository3 = (ServerRepository) appComponent2.serverRepository.get();
                        manualRepository.getClass();
                        serverRepository3.getClass();
                        return new ManualSync(manualRepository, serverRepository3);
                    }
                    case 33: {
                        Context context = appComponent2.applicationHolder.context;
                        EventBus eventBus3 = (EventBus) appComponent2.eventBus.get();
                        DebugInfoReporter debugInfoReporter = (DebugInfoReporter) appComponent2.debugInfoReporter.get();
                        ReportSyncService reportSyncService = (ReportSyncService) appComponent2.reportSyncService.get();
                        StoreRepository2 storeRepository2 = (StoreRepository2) appComponent2.storeRepository2.get();
                        StorageRepository storageRepository2 = (StorageRepository) appComponent2.storageRepository.get();
                        LocationRepository locationRepository2 = (LocationRepository) appComponent2.locationRepository.get();
                        Preferences preferences3 = (Preferences) appComponent2.preferences.get();
                        eventBus3.getClass();
                        debugInfoReporter.getClass();
                        reportSyncService.getClass();
                        storeRepository2.getClass();
                        storageRepository2.getClass();
                        locationRepository2.getClass();
                        preferences3.getClass();
                        // The preferences binding is resolved and checked before the manager is
                        // built, so a null value throws here.
                        return new ReportPhotoManager(context, eventBus3, debugInfoReporter, reportSyncService, storeRepository2, storageRepository2, locationRepository2);
                    }
                    case 34: {
                        EventBus eventBus4 = (EventBus) appComponent2.eventBus.get();
                        StoreRepository storeRepository3 = (StoreRepository) appComponent2.storeRepository.get();
                        ProtocolMapper protocolMapper2 = (ProtocolMapper) appComponent2.protocolMapper.get();
                        ServerClient serverClient6 = (ServerClient) appComponent2.serverClient.get();
                        ReportRepository reportRepository = (ReportRepository) appComponent2.reportRepository.get();
                        UserRepository userRepository2 = (UserRepository) appComponent2.userRepository.get();
                        StorageRepository storageRepository3 = (StorageRepository) appComponent2.storageRepository.get();
                        eventBus4.getClass();
                        storeRepository3.getClass();
                        protocolMapper2.getClass();
                        serverClient6.getClass();
                        reportRepository.getClass();
                        userRepository2.getClass();
                        storageRepository3.getClass();
                        return new ReportSyncService(eventBus4, serverClient6, storeRepository3, protocolMapper2, reportRepository, userRepository2, storageRepository3);
                    }
                    case 35: {
                        StoreRepository storeRepository4 = (StoreRepository) appComponent2.storeRepository.get();
                        storeRepository4.getClass();
                        return new StoreRepository2(storeRepository4);
                    }
                    case 36: {
                        HttpClient httpClient2 = (HttpClient) appComponent2.httpClient.get();
                        ServerRepository serverRepository4 = (ServerRepository) appComponent2.serverRepository.get();
                        UpdateRepository updateRepository2 = (UpdateRepository) appComponent2.updateRepository.get();
                        StorageRepository storageRepository4 = (StorageRepository) appComponent2.storageRepository.get();
                        ServerClient serverClient7 = (ServerClient) appComponent2.serverClient.get();
                        httpClient2.getClass();
                        serverRepository4.getClass();
                        updateRepository2.getClass();
                        storageRepository4.getClass();
                        serverClient7.getClass();
                        return new UpdateService(httpClient2, serverRepository4, updateRepository2, storageRepository4);
                    }
                    case 37: {
                        ServerClient serverClient8 = (ServerClient) appComponent2.serverClient.get();
                        serverClient8.getClass();
                        // The server client is still resolved and null-checked first, so a null
                        // client fails here before the tracker is created.
                        return new ActivityTracker();
                    }
                    case 38: {
                        Context context2 = appComponent2.applicationHolder.context;
                        UpdateManager updateManager = new UpdateManager();
                        // Lazily creates the shared update component, then requests update info for this package.
                        UpdateComponent component;
                        // The holder's static component is checked and assigned under the class
                        // lock. Concurrent callers of this binding therefore build at most one
                        // component, and all of them share it.
                        synchronized (UpdateComponentHolder.class) {
                            component = UpdateComponentHolder.component;
                            if (component == null) {
                                UpdateComponentBuilder componentBuilder = new UpdateComponentBuilder(5, false);
                                Context applicationContext2 = context2.getApplicationContext();
                                // The application context is preferred because the shared
                                // component outlives any single caller. The given context is used
                                // only when getApplicationContext() returns null.
                                Context moduleContext = applicationContext2 != null ? applicationContext2 : context2;
                                componentBuilder.contextModule = new ContextModule(0, moduleContext);
                                component = componentBuilder.build();
                                UpdateComponentHolder.component = component;
                            }
                        }
                        // Resolving the client goes through the shared component, so the first
                        // call also triggers the component build above.
                        UpdateInfoClient client = (UpdateInfoClient) component.managerProvider.provide();
                        // A null client fails here with NullPointerException before its service is
                        // touched.
                        client.getClass();
                        UpdateInfoService service = client.service;
                        String packageName = client.context.getPackageName();
                        ServiceLogger logger = UpdateInfoService.logger;
                        ServiceConnector connector = service.connector;
                        // Without a connector the error code -9 is logged and carried in an
                        // exception set on a new ResultTask. In both branches the same
                        // UpdateManager is returned, so the update request never changes what this
                        // binding yields.
                        if (connector == null) {
                            logger.error("onError(%d)", -9);
                            UpdateException exception = new UpdateException(-9, 1);
                            new ResultTask().setException(exception);
                            return updateManager;
                        }
                        logger.log(4, "requestUpdateInfo(%s)", new Object[]{packageName});
                        TaskCompletion completion = new TaskCompletion(7);
                        // The request is only posted to the connector. Its result arrives later
                        // through the completion, after this method has already returned.
                        connector.post(new UpdateInfoRequest(service, completion, packageName, completion, 2));
                        return updateManager;
                    }
                    case 39: {
                        Context context = appComponent2.applicationHolder.context;
                        ReportSyncService reportSyncService2 = (ReportSyncService) appComponent2.reportSyncService.get();
                        UserRepository userRepository3 = (UserRepository) appComponent2.userRepository.get();
                        Database database6 = (Database) appComponent2.database.get();
                        Preferences preferences4 = (Preferences) appComponent2.preferences.get();
                        reportSyncService2.getClass();
                        userRepository3.getClass();
                        database6.getClass();
                        preferences4.getClass();
                        return new SettingsManager(context, reportSyncService2, userRepository3, database6, preferences4);
                    }
                    default:
                        // Reaching this means the index is outside 0..39 for the application
                        // table.
                        throw new AssertionError(this.index);
                }
            default:
                CameraComponent cameraComponent = (CameraComponent) this.owner;
                switch (this.index) {
                    case 0: {
                        CameraThreads cameraThreads = (CameraThreads) cameraComponent.cameraThreads.get();
                        return new CameraListeners(cameraThreads);
                    }
                    case 1:
                        return CameraDefaults.create();
                    case 2: {
                        CameraBackendHolder cameraBackendHolder = (CameraBackendHolder) cameraComponent.cameraBackendHolder.get();
                        return new CameraBackendFactory(cameraBackendHolder);
                    }
                    case 3: {
                        CameraConfig config = (CameraConfig) cameraComponent.state.config;
                        // This is another DependencyProvider2, and calling get() on it builds the
                        // default backend.
                        DependencyProvider2 dependencyProvider2 = cameraComponent.backendProvider;
                        Context context3 = cameraComponent.context();
                        CameraExecutors cameraExecutors = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        CameraListeners cameraListeners = (CameraListeners) cameraComponent.cameraListeners.get();
                        dependencyProvider2.getClass();
                        cameraExecutors.getClass();
                        cameraListeners.getClass();
                        Map map = (Map) config.backendHolder.value;
                        CameraBackend cameraBackend;
                        // The default backend is built before the duplicate-id check, so it is
                        // created even when the check fails. The trace section is closed in
                        // finally, so a throwing backend provider still ends the section.
                        try {
                            Trace.beginSection("Initialize defaultCameraBackend");
                            cameraBackend = (CameraBackend) dependencyProvider2.get();
                        } finally {
                            Trace.endSection();
                        }
                        // The configured backend map must not already hold the internal
                        // "CXCP-Camera2" entry. That entry is always added here from the default
                        // backend. A caller-supplied entry under the same id goes to
                        // Checks.failWithMessage instead.
                        if (!map.containsKey(new BackendId("CXCP-Camera2"))) {
                            BackendId backendId = new BackendId("CXCP-Camera2");
                            CameraBackendWrapper backendWrapper = new CameraBackendWrapper(cameraBackend);
                            Map backends;
                            // An empty configured map becomes an immutable single-entry map. A
                            // non-empty one is copied into a LinkedHashMap, which keeps the
                            // caller's order and puts the internal backend last. The configured
                            // map itself is never modified.
                            if (map.isEmpty()) {
                                backends = Collections.singletonMap(backendId, backendWrapper);
                                backends.getClass();
                            } else {
                                LinkedHashMap backendsCopy = new LinkedHashMap(map);
                                backendsCopy.put(backendId, backendWrapper);
                                backends = backendsCopy;
                            }
                            if (backends.containsKey(new BackendId("CXCP-Camera2"))) {
                                return new CameraBackendHolder("CXCP-Camera2", backends, context3, cameraExecutors, cameraListeners);
                            }
                            // After logging the available backend ids, the binding yields null
                            // instead of a holder.
                            Logger3.logWarning(new StringBuilder("Failed to find ").append((Object) BackendId.nameOf("CXCP-Camera2")),
                                    " in the list of available CameraPipe backends! Available values are ",
                                    backends.keySet());
                            return null;
                        }
                        Checks.failWithMessage("CameraBackendConfig#cameraBackends should not contain a backend with ", BackendId.nameOf("CXCP-Camera2"), ". Use CameraBackendConfig#internalBackend field instead.");
                        // This null is reached only if failWithMessage returns normally.
                        return null;
                    }
                    case 4: {
                        CameraExecutors cameraExecutors2 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        CameraSystem cameraSystem = (CameraSystem) cameraComponent.cameraSystem.get();
                        CameraDeviceSetup cameraDeviceSetup = (CameraDeviceSetup) cameraComponent.cameraDeviceSetup.get();
                        CameraSessionConfig cameraSessionConfig = (CameraSessionConfig) cameraComponent.sessionConfig.get();
                        // The holder keeps a reference to the camera component itself. Anything it
                        // resolves goes through the same owner.
                        TypedHolder typedHolder = new TypedHolder(9, cameraComponent);
                        Context context4 = cameraComponent.context();
                        return new CameraBackends(cameraExecutors2, cameraSystem, cameraDeviceSetup, cameraSessionConfig, typedHolder, context4);
                    }
                    case 5: {
                        ThreadConfig threadConfig = cameraComponent.threadConfig;
                        CameraListeners cameraListeners2 = (CameraListeners) cameraComponent.cameraListeners.get();
                        CameraThreads cameraThreads2 = (CameraThreads) cameraComponent.cameraThreads.get();
                        cameraListeners2.getClass();
                        cameraThreads2.getClass();
                        ArrayList arrayList = new ArrayList();
                        ThreadFactory defaultFactory = ThreadPools.defaultFactory;
                        NamedThreadFactory ioFactory = ThreadPools.newNamedFactory(defaultFactory, "CXCP-IO-");
                        // The IO pool has 8 threads and the background pool 4. The camera pool's
                        // size comes from threadConfig.threadCount, so a zero or negative count
                        // there is passed straight to the pool factory.
                        ScheduledExecutorService ioExecutor = ThreadPools.newScheduledPool(new PriorityThreadFactory(-1, ioFactory), 8);
                        arrayList.add(ioExecutor);
                        ExecutorDispatcher from = DispatcherAdapters.from(ioExecutor);
                        NamedThreadFactory backgroundFactory = ThreadPools.newNamedFactory(defaultFactory, "CXCP-BG-");
                        ScheduledExecutorService backgroundExecutor = ThreadPools.newScheduledPool(new PriorityThreadFactory(-1, backgroundFactory), 4);
                        arrayList.add(backgroundExecutor);
                        ExecutorDispatcher from2 = DispatcherAdapters.from(backgroundExecutor);
                        NamedThreadFactory cameraFactory = ThreadPools.newNamedFactory(defaultFactory, "CXCP-");
                        // The camera pool uses its own thread-name prefix and priority value,
                        // separate from the IO and background pools.
                        ScheduledExecutorService cameraExecutor = ThreadPools.newScheduledPool(new PriorityThreadFactory(-3, cameraFactory), threadConfig.threadCount);
                        arrayList.add(cameraExecutor);
                        ExecutorDispatcher from3 = DispatcherAdapters.from(cameraExecutor);
                        // Listeners receive the executors in a fixed order: IO, background, then
                        // camera. They are notified after all three pools exist and before any
                        // scope is created.
                        cameraListeners2.dispatch(CameraLifecycleEvent.THREAD, new EventHolder(10, arrayList));
                        MultiTaskSupplier multiTaskSupplier = new MultiTaskSupplier(threadConfig, cameraListeners2);
                        ExecutorConfig executorConfig = new ExecutorConfig(threadConfig, 14, cameraListeners2);
                        MutableRef mutableRef = new MutableRef();
                        MutableRef mutableRef2 = new MutableRef();
                        // The main scope runs on the camera executor's dispatcher. The dispatch
                        // scope has no dispatcher of its own and differs only in its name.
                        mutableRef.value = ScopeFactory.createScope(ScopeContexts.scoped(new LifecycleFlow(cameraThreads2), from3).withName(new ScopeName("CXCP")));
                        mutableRef2.value = ScopeFactory.createScope(ScopeContexts.scoped(new LifecycleFlow(cameraThreads2), new ScopeName("CXCP-Dispatch")));
                        // Both scopes are read back from the refs only after the SCOPE dispatch.
                        // Whatever the refs hold at that point is what CameraExecutors receives.
                        cameraListeners2.dispatch(CameraLifecycleEvent.SCOPE, new CameraCallbackTask(mutableRef, 29, mutableRef2));
                        CameraScope scope = (CameraScope) mutableRef.value;
                        CameraScope dispatchScope = (CameraScope) mutableRef2.value;
                        // The executors come with their dispatchers in matching pairs (IO,
                        // background, camera), followed by the task supplier and executor config.
                        return new CameraExecutors(scope, dispatchScope, ioExecutor, from, backgroundExecutor, from2, cameraExecutor, from3, multiTaskSupplier, executorConfig);
                    }
                    case 6: {
                        ValueProvider3 valueProvider3 = cameraComponent.deviceProvider;
                        CameraExecutors cameraExecutors3 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        Context context5 = cameraComponent.context();
                        PackageManager packageManager = (PackageManager) cameraComponent.packageManager.get();
                        CameraPlatformInfo cameraPlatformInfo = (CameraPlatformInfo) cameraComponent.platformInfo.get();
                        ValueProvider3 valueProvider32 = cameraComponent.systemProvider;
                        CameraListeners cameraListeners3 = (CameraListeners) cameraComponent.cameraListeners.get();
                        CameraThreads cameraThreads3 = (CameraThreads) cameraComponent.cameraThreads.get();
                        return new CameraSystem(valueProvider3, cameraExecutors3, context5, packageManager, cameraPlatformInfo, valueProvider32, cameraListeners3, cameraThreads3);
                    }
                    case 7: {
                        // "camera" is Context.CAMERA_SERVICE. A missing service fails at
                        // getClass() instead of producing a null CameraManager.
                        Object systemService2 = cameraComponent.context().getSystemService("camera");
                        systemService2.getClass();
                        return (CameraManager) systemService2;
                    }
                    case 8: {
                        // Taken from the component's context each time this binding is built. A
                        // null manager throws at getClass().
                        PackageManager packageManager2 = cameraComponent.context().getPackageManager();
                        packageManager2.getClass();
                        return packageManager2;
                    }
                    case 9:
                        return new CameraPlatformInfo();
                    case 10: {
                        Context context7 = cameraComponent.context();
                        SlotPair slotPair = new SlotPair();
                        // The platform implementation goes in the second slot and only exists on
                        // API 35 or later. On older devices that slot stays null.
                        if (Build.VERSION.SDK_INT >= 35) {
                            slotPair.second = new CameraDeviceSetupImpl(context7);
                        }
                        CameraDeviceSetupImpl cameraDeviceSetupImpl = null;
                        try {
                            // Flags 132 are PackageManager.GET_SERVICES (4) plus GET_META_DATA
                            // (128). Without both, services or their metaData would be absent and
                            // no implementation could be found.
                            PackageInfo packageInfo = context7.getPackageManager().getPackageInfo(context7.getPackageName(), 132);
                            ServiceInfo[] serviceInfoArr = packageInfo.services;
                            if (serviceInfoArr != null) {
                                String str = null;
                                for (ServiceInfo serviceInfo : serviceInfoArr) {
                                    BaseBundle bundle = serviceInfo.metaData;
                                    if (bundle != null) {
                                        String string = bundle.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY");
                                        if (string != null) {
                                            // At most one service in the manifest may declare the
                                            // implementation key. A second one logs an error and
                                            // makes the whole binding null, not just the first
                                            // slot.
                                            if (str != null) {
                                                Logger3.logError("Multiple Play Services CameraDeviceSetupCompat implementations found in the manifest.");
                                                return null;
                                            }
                                            str = string;
                                        }
                                    }
                                }
                                if (str != null) {
                                    try {
                                        // The named class must have a public constructor taking a
                                        // Context. A missing class, missing constructor,
                                        // constructor failure or wrong type is caught as Exception
                                        // and rethrown as IllegalStateException.
                                        cameraDeviceSetupImpl = (CameraDeviceSetupImpl) Class.forName(str).getConstructor(Context.class).newInstance(context7);
                                    } catch (Exception e) {
                                        throw new IllegalStateException("Failed to instantiate Play Services CameraDeviceSetupCompat implementation", e);
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e2) {
                            // Without package info no Play Services implementation is used.
                        }
                        // The first slot is null when no service declares the key, when services
                        // is null, or when the package lookup failed.
                        slotPair.first = cameraDeviceSetupImpl;
                        return slotPair;
                    }
                    case 11: {
                        Context obj1 = cameraComponent.context();
                        CameraExecutors cameraExecutors4 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        CameraManagerWrapper cameraManagerWrapper = (CameraManagerWrapper) cameraComponent.cameraManagerWrapper.get();
                        CameraPlatform platform = ((CameraConfig) cameraComponent.state.config).platform;
                        CameraClock cameraClock = (CameraClock) cameraComponent.cameraClock.get();
                        return new CameraDeviceSetup(obj1, cameraExecutors4, cameraManagerWrapper, platform, cameraClock);
                    }
                    case 12: {
                        Context obj2 = cameraComponent.context();
                        return new CameraManagerWrapper(obj2);
                    }
                    case 13:
                        return new CameraClock();
                    case 14: {
                        CameraManagerWrapper cameraManagerWrapper2 = (CameraManagerWrapper) cameraComponent.cameraManagerWrapper.get();
                        CameraConfigRegistry cameraConfigRegistry = (CameraConfigRegistry) cameraComponent.registry.get();
                        CameraSurfaces cameraSurfaces = (CameraSurfaces) cameraComponent.cameraSurfaces.get();
                        CameraPlatformInfo cameraPlatformInfo2 = (CameraPlatformInfo) cameraComponent.platformInfo.get();
                        CameraExecutors cameraExecutors5 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        return new CameraSessionConfig(cameraManagerWrapper2, cameraConfigRegistry, cameraSurfaces, cameraPlatformInfo2, cameraExecutors5);
                    }
                    case 15: {
                        Object defaultRegistry = CameraConfigRegistry.defaultRegistry;
                        Object defaultPlatform = CameraPlatform.defaultPlatform;
                        ValueProvider3 valueProvider34 = cameraComponent.deviceProvider;
                        CameraState2 state2 = cameraComponent.state;
                        CameraExecutors cameraExecutors6 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        CameraPlatform cameraPlatform = new CameraPlatform(valueProvider34, cameraExecutors6);
                        // The cameraDeviceSetup provider's result is cast here to
                        // CameraBackendRegistry, so the object it returns must be of that type.
                        CameraBackendRegistry cameraBackendRegistry = (CameraBackendRegistry) cameraComponent.cameraDeviceSetup.get();
                        CameraPlatformInfo cameraPlatformInfo3 = (CameraPlatformInfo) cameraComponent.platformInfo.get();
                        CameraSessionFactory cameraSessionFactory = (CameraSessionFactory) cameraComponent.cameraSessionFactory.get();
                        CameraClock cameraClock2 = (CameraClock) cameraComponent.cameraClock.get();
                        CameraSettingsHolder settings = ((CameraConfig) state2.config).settings;
                        CameraExecutors cameraExecutors7 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        // Executors are requested several times within this one case, so the
                        // number of instances depends entirely on the owner's provider.
                        CameraRuntime cameraRuntime = new CameraRuntime(cameraPlatform, cameraBackendRegistry, cameraPlatformInfo3, cameraSessionFactory, cameraClock2, settings, cameraExecutors7);
                        CameraPlatformInfo cameraPlatformInfo4 = (CameraPlatformInfo) cameraComponent.platformInfo.get();
                        ValueProvider3 valueProvider35 = cameraComponent.deviceProvider;
                        CameraExecutors cameraExecutors8 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        CameraThreads cameraThreads4 = (CameraThreads) cameraComponent.cameraThreads.get();
                        MainBinding mainBinding = new MainBinding(valueProvider35, cameraExecutors8, cameraThreads4);
                        CameraClock cameraClock3 = (CameraClock) cameraComponent.cameraClock.get();
                        DevicePolicy devicePolicy = (DevicePolicy) cameraComponent.devicePolicy.get();
                        CameraPermissions cameraPermissions = (CameraPermissions) cameraComponent.permissions.get();
                        CameraSettingsHolder settings2 = ((CameraConfig) state2.config).settings;
                        CameraExecutors cameraExecutors9 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        // The registry is built after the runtime. The runtime and the main
                        // binding both have to exist before the registry's constructor runs.
                        return new CameraConfigRegistry(cameraRuntime, cameraPlatformInfo4, mainBinding, cameraClock3, devicePolicy, cameraPermissions, settings2, cameraExecutors9);
                    }
                    case 16: {
                        Object obj3 = CameraSessionFactory.defaultFactory;
                        CameraBackendRegistry cameraBackendRegistry2 = (CameraBackendRegistry) cameraComponent.cameraDeviceSetup.get();
                        CameraConfigs cameraConfigs = (CameraConfigs) cameraComponent.cameraConfigs.get();
                        return new CameraSessionFactory(cameraBackendRegistry2, cameraConfigs);
                    }
                    case 17: {
                        CameraState2 state3 = cameraComponent.state;
                        return new CameraConfigs();
                    }
                    case 18: {
                        // "device_policy" is Context.DEVICE_POLICY_SERVICE. A null result throws
                        // before the DevicePolicy wrapper is created.
                        Object systemService3 = cameraComponent.context().getSystemService("device_policy");
                        systemService3.getClass();
                        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) systemService3;
                        return new DevicePolicy(devicePolicyManager);
                    }
                    case 19: {
                        CameraExecutors cameraExecutors10 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        CameraListeners cameraListeners4 = (CameraListeners) cameraComponent.cameraListeners.get();
                        CameraThreads cameraThreads5 = (CameraThreads) cameraComponent.cameraThreads.get();
                        return new CameraPermissions(cameraExecutors10, cameraListeners4, cameraThreads5);
                    }
                    case 20: {
                        CameraExecutors cameraExecutors11 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        CameraSessionFactory cameraSessionFactory2 = (CameraSessionFactory) cameraComponent.cameraSessionFactory.get();
                        CameraConfigRegistry cameraConfigRegistry2 = (CameraConfigRegistry) cameraComponent.registry.get();
                        return new CameraSurfaces(cameraExecutors11, cameraSessionFactory2, cameraConfigRegistry2);
                    }
                    case 21: {
                        // Null-checks the owner itself before any of its providers are resolved.
                        cameraComponent.getClass();
                        CameraExecutors cameraExecutors12 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                        CameraBackendHolder cameraBackendHolder2 = (CameraBackendHolder) cameraComponent.cameraBackendHolder.get();
                        // Both dependencies are resolved and null-checked, which forces their
                        // bindings to be built before the state source is returned.
                        cameraExecutors12.getClass();
                        cameraBackendHolder2.getClass();
                        return new CameraStateSource();
                    }
                    case 22:
                        return new CameraDeviceInfo();
                    case 23:
                        return new CameraOptions();
                    default:
                        // Reaching this means the index is outside 0..23 for the camera table.
                        throw new AssertionError(this.index);
                }
        }
    }
}
