/*
 * Builds, on demand, each object of the application's service graph. get() picks a case by index,
 * fetches that object's dependencies from the provider fields of the AppComponent2 owner, and
 * passes them to a constructor or factory. Only the application context is read straight from the
 * owner's applicationHolder; other services always come back through those providers, so how the
 * owner wraps each provider decides whether an object is shared or rebuilt. Most cases fetch every
 * dependency first and only then null-check each one with getClass().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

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

import javax.inject.Provider;

/**
 * Builds one binding per call. kind selects the table and index selects the entry within it. With
 * kind 0 the owner must be an AppComponent2, or the cast throws ClassCastException. The camera
 * table that R8 merged in here is CameraDependencyProvider.
 */
public final class DependencyProvider2 implements Provider {
    /**
     * Only 0, the application table, is built here; any other value throws AssertionError.
     */
    public final int kind;
    /**
     * Read only when kind is 0, where it is cast to AppComponent2; for any other kind it is never
     * touched, so its type does not matter there. A null owner passes the cast and fails only in
     * cases that read a field of it.
     */
    public final Object owner;
    /**
     * Picks the case inside the kind 0 table. Values 0 to 39 are handled; any other value throws
     * AssertionError carrying the index, so 40 gives the message "40".
     */
    public final int index;

    /**
     * Parameter order is index, kind, owner, not the field order. new DependencyProvider2(9, 0,
     * component) yields the Preferences binding, while swapping the first two arguments asks for
     * kind 9, and get() then throws AssertionError.
     */
    public DependencyProvider2(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object get() {
        // get() caches nothing itself. Each call runs the chosen case again, and every case that
        // calls a constructor returns a fresh object, so any sharing must come from the provider
        // that wraps this one.
        switch (this.kind) {
            case 0:
                // The cast runs before the index is looked at. So for kind 0 with an owner of
                // another type, the ClassCastException comes first, even for an index that would
                // otherwise throw AssertionError.
                AppComponent2 appComponent2 = (AppComponent2) this.owner;
                switch (this.index) {
                    case 0:
                        // Returns a new DelegatingProvider that holds this instance and the number
                        // 0, instead of a built service. Cases 14 and 15 do the same with 1 and 2,
                        // so these three entries differ only in that number.
                        return new DelegatingProvider(this, 0);
                    case 1:
                        // Creation is left to AppDatabase's companion, given the holder's context
                        // as is. Case 30, by contrast, builds its Room database here on
                        // getApplicationContext().
                        return AppDatabase.Companion.invoke(appComponent2.applicationHolder.context);
                    case 2: {
                        Context context = appComponent2.applicationHolder.context;
                        // All five dependencies are fetched before any is checked, so every
                        // provider's get() runs even when an earlier one returned null. The checks
                        // below then throw NullPointerException at the first null, in fetch order.
                        UserRepository userRepository = (UserRepository) appComponent2.userRepository.get();
                        ServerClient serverClient = (ServerClient) appComponent2.serverClient.get();
                        SessionStore sessionStore = (SessionStore) appComponent2.sessionStore.get();
                        EventBus eventBus = (EventBus) appComponent2.eventBus.get();
                        AppDatabase appDatabase = (AppDatabase) appComponent2.appDatabase.get();
                        // getClass() serves only as a null check: it throws NullPointerException
                        // on null, and the returned Class is discarded.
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
                        // Database needs nothing but the application context, so this case works
                        // as long as the owner's applicationHolder is set.
                        return new Database(appComponent2.applicationHolder.context);
                    case 5: {
                        HttpClient httpClient = (HttpClient) appComponent2.httpClient.get();
                        ServerRepository serverRepository = (ServerRepository) appComponent2.serverRepository.get();
                        ProtocolMapper protocolMapper = (ProtocolMapper) appComponent2.protocolMapper.get();
                        httpClient.getClass();
                        serverRepository.getClass();
                        protocolMapper.getClass();
                        // The constructor receives the HTTP client first and the server repository
                        // second, matching the order in which they were fetched.
                        ServerClient serverClient = new ServerClient(httpClient, serverRepository);
                        return serverClient;
                    }
                    case 6: {
                        AuthInterceptor authInterceptor = (AuthInterceptor) appComponent2.authInterceptor.get();
                        authInterceptor.getClass();
                        // Building an HttpClient therefore always pulls the owner's
                        // authInterceptor provider first; if that provider throws, no HttpClient
                        // is created.
                        return new HttpClient(authInterceptor);
                    }
                    case 7: {
                        Database database = (Database) appComponent2.database.get();
                        UserRepository userRepository = (UserRepository) appComponent2.userRepository.get();
                        database.getClass();
                        userRepository.getClass();
                        // The database goes first and the user repository second, the same order
                        // as the fetches and null checks above.
                        return new AuthInterceptor(database, userRepository);
                    }
                    case 8: {
                        Preferences preferences = (Preferences) appComponent2.preferences.get();
                        preferences.getClass();
                        // ServerRepository reads through the Preferences wrapper, not through
                        // SharedPreferences directly, so it sees whatever file the Preferences
                        // provider is backed by.
                        return new ServerRepository(preferences);
                    }
                    case 9: {
                        SharedPreferences sharedPreferences = (SharedPreferences) appComponent2.sharedPreferences.get();
                        sharedPreferences.getClass();
                        // Preferences wraps whatever SharedPreferences the owner's provider
                        // yields, so its backing file is set by that provider, not here.
                        return new Preferences(sharedPreferences);
                    }
                    case 10: {
                        // All Preferences instances built from this binding read and write the
                        // one file named "Preferences".
                        SharedPreferences sharedPreferences = appComponent2.applicationHolder.context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                        sharedPreferences.getClass();
                        return sharedPreferences;
                    }
                    case 11: {
                        ServerRepository serverRepository = (ServerRepository) appComponent2.serverRepository.get();
                        serverRepository.getClass();
                        return new ProtocolMapper(serverRepository);
                    }
                    case 12:
                        // SessionStore and EventBus take no arguments. Like cases 0, 14, 15 and
                        // 23, these entries never read appComponent2, so they succeed even when
                        // the owner is null.
                        return new SessionStore();
                    case 13:
                        return new EventBus();
                    case 14:
                        return new DelegatingProvider(this, 1);
                    case 15:
                        return new DelegatingProvider(this, 2);
                    case 16:
                        // Unlike most cases, no getClass() check runs here. A null from either
                        // provider is passed to the PayrollRepository constructor as is.
                        return new PayrollRepository((ProfileRepository) appComponent2.profileRepository.get(), (AppDatabase) appComponent2.appDatabase.get());
                    case 17: {
                        ServerClient serverClient = (ServerClient) appComponent2.serverClient.get();
                        serverClient.getClass();
                        // ProfileRepository depends only on the server client; a null client stops
                        // it with NullPointerException before construction.
                        return new ProfileRepository(serverClient);
                    }
                    case 18: {
                        // Every provider listed below is called in this order before AppServices
                        // is built. A provider that throws stops the case partway, after the
                        // earlier ones have already run. No getClass() check follows, so a null
                        // from any provider reaches the constructor as is.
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
                        return new AppServices(database, serverClient, attachmentSync, eventBus, debugInfoReporter, contentRepository, locationProvider, manualSync, reportPhotoManager, reportSyncService, storeRepository2, updateService, sessionManager, settingsManager);
                    }
                    case 19: {
                        // "location" is the value of Context.LOCATION_SERVICE. getSystemService
                        // can return null, and the getClass() check turns that into a
                        // NullPointerException instead of returning null.
                        Object systemService = appComponent2.applicationHolder.context.getSystemService("location");
                        systemService.getClass();
                        return (LocationManager) systemService;
                    }
                    case 20: {
                        Database database = (Database) appComponent2.database.get();
                        database.getClass();
                        // AttachmentRepository gets the shared Database from the owner's provider,
                        // not a new one built here.
                        return new AttachmentRepository(database);
                    }
                    case 21: {
                        Database database = (Database) appComponent2.database.get();
                        database.getClass();
                        // Unlike the other repositories built on Database, LocationRepository also
                        // receives the application context, as its first argument.
                        return new LocationRepository(appComponent2.applicationHolder.context, database);
                    }
                    case 22: {
                        Preferences preferences = (Preferences) appComponent2.preferences.get();
                        preferences.getClass();
                        return new ManualRepository(preferences);
                    }
                    case 23:
                        // ReportRepository is built with no dependencies, so this case, too, never
                        // reads the owner.
                        return new ReportRepository();
                    case 24:
                        // StorageRepository gets only the context, so this case needs no provider
                        // calls at all.
                        return new StorageRepository(appComponent2.applicationHolder.context);
                    case 25: {
                        Database database = (Database) appComponent2.database.get();
                        database.getClass();
                        return new StoreRepository(database);
                    }
                    case 26: {
                        Preferences preferences = (Preferences) appComponent2.preferences.get();
                        preferences.getClass();
                        // The context goes first and the Preferences wrapper second; a null from
                        // the preferences provider throws before the constructor runs.
                        return new UpdateRepository(appComponent2.applicationHolder.context, preferences);
                    }
                    case 27: {
                        // The fetch order here (attachments, HTTP, storage) differs from the
                        // argument order (context, HTTP, attachments, storage). Only the fetch
                        // order decides which provider runs first and which null is reported.
                        ApplicationHolder applicationHolder = appComponent2.applicationHolder;
                        AttachmentRepository attachmentRepository = (AttachmentRepository) appComponent2.attachmentRepository.get();
                        HttpClient httpClient = (HttpClient) appComponent2.httpClient.get();
                        StorageRepository storageRepository = (StorageRepository) appComponent2.storageRepository.get();
                        attachmentRepository.getClass();
                        httpClient.getClass();
                        storageRepository.getClass();
                        return new AttachmentSync(applicationHolder.context, httpClient, attachmentRepository, storageRepository);
                    }
                    case 28: {
                        // DebugInfoReporter is built from the context and four of the resolved
                        // services. All five fetched services are null-checked before it is
                        // constructed.
                        Context context = appComponent2.applicationHolder.context;
                        Database database = (Database) appComponent2.database.get();
                        ServerRepository serverRepository = (ServerRepository) appComponent2.serverRepository.get();
                        UpdateRepository updateRepository = (UpdateRepository) appComponent2.updateRepository.get();
                        SessionManager sessionManager = (SessionManager) appComponent2.sessionManager.get();
                        ServerClient serverClient = (ServerClient) appComponent2.serverClient.get();
                        database.getClass();
                        serverRepository.getClass();
                        updateRepository.getClass();
                        sessionManager.getClass();
                        serverClient.getClass();
                        return new DebugInfoReporter(context, database, serverRepository, updateRepository, sessionManager);
                    }
                    case 29: {
                        ServerClient serverClient = (ServerClient) appComponent2.serverClient.get();
                        ProtocolMapper protocolMapper = (ProtocolMapper) appComponent2.protocolMapper.get();
                        // The education database comes from the owner's educationDatabase
                        // provider, so the Room instance that ContentRepository uses is whatever
                        // that provider yields, not one built here.
                        EducationDatabase educationDatabase = (EducationDatabase) appComponent2.educationDatabase.get();
                        AttachmentSync attachmentSync = (AttachmentSync) appComponent2.attachmentSync.get();
                        EventBus eventBus = (EventBus) appComponent2.eventBus.get();
                        serverClient.getClass();
                        protocolMapper.getClass();
                        educationDatabase.getClass();
                        attachmentSync.getClass();
                        eventBus.getClass();
                        return new ContentRepository(serverClient, protocolMapper, educationDatabase, attachmentSync, eventBus);
                    }
                    case 30: {
                        // Room is handed the application context, not the holder's context as
                        // stored, so the database object does not hold on to a shorter-lived
                        // context.
                        Context applicationContext = appComponent2.applicationHolder.context.getApplicationContext();
                        applicationContext.getClass();
                        // Every call to this case creates a new database object over the same
                        // "education.db" file, so separate instances share one SQLite file.
                        RoomDatabase.Builder<EducationDatabase> builder = Room.databaseBuilder(applicationContext, EducationDatabase.class, "education.db");
                        // Without this, Room throws IllegalStateException when a query runs on the
                        // main thread; with it, such queries run there and block that thread.
                        builder.allowMainThreadQueries();
                        // When no migration path exists from the version on disk, Room drops and
                        // recreates the tables instead of throwing, so stored education data is
                        // lost in that case.
                        builder.fallbackToDestructiveMigration();
                        // build() does not open the file yet: Room opens the connection on first
                        // access, so file and schema errors appear on first use, not here.
                        return builder.build();
                    }
                    case 31: {
                        Context context = appComponent2.applicationHolder.context;
                        // The context is passed first, then the location manager, location
                        // repository, event bus and session manager, in the order they were
                        // fetched.
                        LocationManager locationManager = (LocationManager) appComponent2.locationManager.get();
                        LocationRepository locationRepository = (LocationRepository) appComponent2.locationRepository.get();
                        EventBus eventBus = (EventBus) appComponent2.eventBus.get();
                        SessionManager sessionManager = (SessionManager) appComponent2.sessionManager.get();
                        locationManager.getClass();
                        locationRepository.getClass();
                        eventBus.getClass();
                        sessionManager.getClass();
                        return new CombinedLocationProvider(context, locationManager, locationRepository, eventBus, sessionManager);
                    }
                    case 32: {
                        ManualRepository manualRepository = (ManualRepository) appComponent2.manualRepository.get();
                        ServerRepository serverRepository = (ServerRepository) appComponent2.serverRepository.get();
                        manualRepository.getClass();
                        serverRepository.getClass();
                        // ManualSync takes the manual repository and server repository in fetch
                        // order, both null-checked first.
                        return new ManualSync(manualRepository, serverRepository);
                    }
                    case 33: {
                        // ReportPhotoManager's constructor takes the context followed by six
                        // services, in fetch order. Every fetched value is null-checked first, so
                        // any null provider result stops the case before construction.
                        Context context = appComponent2.applicationHolder.context;
                        EventBus eventBus = (EventBus) appComponent2.eventBus.get();
                        DebugInfoReporter debugInfoReporter = (DebugInfoReporter) appComponent2.debugInfoReporter.get();
                        ReportSyncService reportSyncService = (ReportSyncService) appComponent2.reportSyncService.get();
                        StoreRepository2 storeRepository2 = (StoreRepository2) appComponent2.storeRepository2.get();
                        StorageRepository storageRepository = (StorageRepository) appComponent2.storageRepository.get();
                        LocationRepository locationRepository = (LocationRepository) appComponent2.locationRepository.get();
                        Preferences preferences = (Preferences) appComponent2.preferences.get();
                        eventBus.getClass();
                        debugInfoReporter.getClass();
                        reportSyncService.getClass();
                        storeRepository2.getClass();
                        storageRepository.getClass();
                        locationRepository.getClass();
                        preferences.getClass();
                        return new ReportPhotoManager(context, eventBus, debugInfoReporter, reportSyncService, storeRepository2, storageRepository, locationRepository);
                    }
                    case 34: {
                        EventBus eventBus = (EventBus) appComponent2.eventBus.get();
                        StoreRepository storeRepository = (StoreRepository) appComponent2.storeRepository.get();
                        ProtocolMapper protocolMapper = (ProtocolMapper) appComponent2.protocolMapper.get();
                        ServerClient serverClient = (ServerClient) appComponent2.serverClient.get();
                        ReportRepository reportRepository = (ReportRepository) appComponent2.reportRepository.get();
                        UserRepository userRepository = (UserRepository) appComponent2.userRepository.get();
                        StorageRepository storageRepository = (StorageRepository) appComponent2.storageRepository.get();
                        eventBus.getClass();
                        storeRepository.getClass();
                        protocolMapper.getClass();
                        serverClient.getClass();
                        reportRepository.getClass();
                        userRepository.getClass();
                        storageRepository.getClass();
                        // The server client is fetched fourth but passed second; the null checks
                        // follow the fetch order, so the first null in that order is the one
                        // reported.
                        return new ReportSyncService(eventBus, serverClient, storeRepository, protocolMapper, reportRepository, userRepository, storageRepository);
                    }
                    case 35: {
                        StoreRepository storeRepository = (StoreRepository) appComponent2.storeRepository.get();
                        storeRepository.getClass();
                        // StoreRepository2 wraps the StoreRepository from the owner's provider, so
                        // both read and write through the same underlying repository object.
                        return new StoreRepository2(storeRepository);
                    }
                    case 36: {
                        HttpClient httpClient = (HttpClient) appComponent2.httpClient.get();
                        ServerRepository serverRepository = (ServerRepository) appComponent2.serverRepository.get();
                        UpdateRepository updateRepository = (UpdateRepository) appComponent2.updateRepository.get();
                        StorageRepository storageRepository = (StorageRepository) appComponent2.storageRepository.get();
                        ServerClient serverClient = (ServerClient) appComponent2.serverClient.get();
                        httpClient.getClass();
                        serverRepository.getClass();
                        updateRepository.getClass();
                        storageRepository.getClass();
                        serverClient.getClass();
                        // UpdateService takes the HTTP client, server, update and storage
                        // repositories, in the order they were fetched.
                        return new UpdateService(httpClient, serverRepository, updateRepository, storageRepository);
                    }
                    case 37: {
                        ServerClient serverClient = (ServerClient) appComponent2.serverClient.get();
                        serverClient.getClass();
                        // ActivityTracker takes no arguments, yet the server client is still
                        // fetched and null-checked first. So a null ServerClient makes this case
                        // throw NullPointerException.
                        return new ActivityTracker();
                    }
                    case 38: {
                        Context context = appComponent2.applicationHolder.context;
                        // A new UpdateManager is made on each call, before the Play client is
                        // created, and is the only object this case returns.
                        UpdateManager updateManager = new UpdateManager();
                        // Creates Play's shared update manager (built once, on the application
                        // context when there is one), then requests update info for this package.
                        AppUpdateManager client = AppUpdateManagerFactory.create(context);
                        // The request is only posted. Its result arrives later through the
                        // returned task, after this method has already returned; without the Play
                        // Store the task fails with error code -9. In both cases the same
                        // UpdateManager is returned, so the update request never changes what
                        // this binding yields.
                        client.getAppUpdateInfo();
                        return updateManager;
                    }
                    case 39: {
                        Context context = appComponent2.applicationHolder.context;
                        ReportSyncService reportSyncService = (ReportSyncService) appComponent2.reportSyncService.get();
                        UserRepository userRepository = (UserRepository) appComponent2.userRepository.get();
                        Database database = (Database) appComponent2.database.get();
                        Preferences preferences = (Preferences) appComponent2.preferences.get();
                        reportSyncService.getClass();
                        userRepository.getClass();
                        database.getClass();
                        preferences.getClass();
                        // SettingsManager gets the context first, then the four services in fetch
                        // order. Each is null-checked before the constructor runs.
                        return new SettingsManager(context, reportSyncService, userRepository, database, preferences);
                    }
                    default:
                        // AssertionError(int) turns the number into its detail message, so the
                        // failing index shows up in the error text.
                        throw new AssertionError(this.index);
                }
            default:
                // The camera table moved to CameraDependencyProvider.
                throw new AssertionError(this.kind);
        }
    }
}
