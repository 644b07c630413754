/*
 * Builds the app's repositories and domain services on demand and hands out one shared instance of
 * each per container. Every getter checks its cached field. On the first call it pulls its
 * dependencies from other getters before constructing the object, so a single call such as
 * getMediaService can build a long chain of device, user, location and report services and their
 * repositories in one go. The Context given to the constructor is the shared root behind the
 * database, preferences, storage and location access. Arguments passed to the internal getters
 * matter only on the first call; later calls return the cached object and ignore them.
 */
package com.fendavio.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import androidx.room.Room;

import com.fendavio.app.room.education.EducationDatabase;
import com.fendavio.domain.services.AttachmentService;
import com.fendavio.domain.services.ClockService;
import com.fendavio.domain.services.DeviceService;
import com.fendavio.domain.services.EducationService;
import com.fendavio.domain.services.FirebaseUserService;
import com.fendavio.domain.services.LocationService;
import com.fendavio.domain.services.ManualService;
import com.fendavio.domain.services.MediaService;
import com.fendavio.domain.services.PayrollService;
import com.fendavio.domain.services.ProtocolService;
import com.fendavio.domain.services.ReportExpiredCheckerService;
import com.fendavio.domain.services.ReportService;
import com.fendavio.domain.services.ReportUploaderService;
import com.fendavio.domain.services.StoreService;
import com.fendavio.domain.services.TaskService;
import com.fendavio.domain.services.UpdateService;
import com.fendavio.domain.services.UserAuthInterceptor;
import com.fendavio.domain.services.UserService;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.Preferences;
import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.infrastructure.persistence.AttachmentRepository;
import com.fendavio.infrastructure.persistence.ClockRepository;
import com.fendavio.infrastructure.persistence.LocationRepository;
import com.fendavio.infrastructure.persistence.ManualRepository;
import com.fendavio.infrastructure.persistence.ReportRepository;
import com.fendavio.infrastructure.persistence.ServerRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.infrastructure.persistence.StoreRepository;
import com.fendavio.infrastructure.persistence.UpdateRepository;
import com.fendavio.infrastructure.persistence.UserRepository;

import unnamed.AppServices;

/**
 * Offers no way to clear or replace a field. Once set, a field keeps the same instance for the
 * container's lifetime, so callers of the same getter share state such as the HttpClient and its
 * auth interceptor.
 */
public class Services {
    /**
     * Set once in the constructor. It is passed to Database, LocationRepository,
     * StorageRepository, UpdateRepository, DeviceService, LocationService, UserService and
     * MediaService, and it opens the preferences and the education database.
     */
    private final Context mContext;
    /**
     * Each field below stays null until its getter first runs and is then reused. A getter assigns
     * its field only after all its dependencies have been obtained, so if two getters ever
     * required each other the calls would recurse without end.
     */
    private Database mDatabase;
    private Preferences mPreferences;
    private AttachmentRepository mAttachmentRepository;
    private ClockRepository mClockRepository;
    private LocationRepository mLocationRepository;
    private ManualRepository mManualRepository;
    private ReportRepository mReportRepository;
    private ServerRepository mServerRepository;
    private StorageRepository mStorageRepository;
    private StoreRepository mStoreRepository;
    private UpdateRepository mUpdateRepository;
    private UserRepository mUserRepository;
    private HttpClient mHttpClient;
    private ProtocolMapper mProtocolMapper;
    private ProtocolService mProtocolService;
    private AttachmentService mAttachmentService;
    private ClockService mClockService;
    private DeviceService mDeviceService;
    private EducationService mEducationService;
    private LocationService mLocationService;
    private ManualService mManualService; 
    private MediaService mMediaService;
    private PayrollService mPayrollService;
    private ReportService mReportService;
    private StoreService mStoreService;
    private TaskService mTaskService;
    private UpdateService mUpdateService;
    private UserService mUserService;
    private FirebaseUserService mFirebaseUserSerivce;
    private UserAuthInterceptor mUserAuthInterceptor;
    private ReportExpiredCheckerService mReportExpiredCheckerService;
    private ReportUploaderService mReportUploaderService;

    /**
     * Package-private, so only classes in com.fendavio.app can create the container. The stored
     * context is the one every internal getter passes on.
     */
    Services(Context context) {
        mContext = context;
        // Building this eagerly also runs getClockService, which creates the Database and the
        // ClockRepository. Those therefore exist right after construction, while every other
        // service waits for its first getter call.
        mReportExpiredCheckerService = getReportExpiredCheckerService();
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * Not cached: each call asks the system again and casts the Object it returns. Only
     * getLocationService calls it, and only while building its service.
     */
    private LocationManager getLocationManager() {

        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

    }

    /**
     * Public so that outside callers share the same Database instance that the repositories, the
     * auth interceptor, DeviceService and ReportUploaderService were given.
     */
    public Database getDatabase() {
        if (null == mDatabase) {
            mDatabase = new Database(mContext);
        }
        return mDatabase;
    }

    /**
     * The context argument is read only on the first call, to open the private shared-preferences
     * file named "Preferences". Later calls return that instance whatever context is passed.
     * ServerRepository, ManualRepository, UpdateRepository and UserService all get this one
     * Preferences object.
     */
    public Preferences getPreferences(Context context) {
        if (null == mPreferences) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "Preferences",
                    Context.MODE_PRIVATE);
            mPreferences = new Preferences(sharedPreferences);
        }
        return mPreferences;
    }

    /**
     * As with the other repository getters, the argument counts only on the first call. After that
     * the cached repository comes back even if a different Database is passed. Every caller here
     * passes getDatabase(), so they agree.
     */
    private AttachmentRepository getAttachmentRepository(Database database) {
        if (null == mAttachmentRepository) {
            mAttachmentRepository = new AttachmentRepository(database);
        }
        return mAttachmentRepository;
    }

    private ClockRepository getClockRepository(Database database) {
        if (null == mClockRepository) {
            mClockRepository = new ClockRepository(database);
        }
        return mClockRepository;
    }

    private LocationRepository getLocationRepository(Database database) {
        if (null == mLocationRepository) {
            // Takes the context from the container itself rather than from a parameter, unlike
            // getStorageRepository and getUpdateRepository.
            mLocationRepository = new LocationRepository(getContext(), database);
        }
        return mLocationRepository;
    }

    private ManualRepository getManualRepository(Preferences preferences) {
        if (null == mManualRepository) {
            mManualRepository = new ManualRepository(preferences);
        }
        return mManualRepository;
    }

    /**
     * Needs no database, preferences or context, unlike the other repositories.
     */
    private ReportRepository getReportRepository() {
        if (null == mReportRepository) {
            mReportRepository = new ReportRepository();
        }
        return mReportRepository;
    }

    /**
     * Built on the shared Preferences. ProtocolMapper, ProtocolService, DeviceService,
     * ManualService and UpdateService all receive this one instance.
     */
    private ServerRepository getServerRepository(Preferences preferences) {
        if (null == mServerRepository) {
            mServerRepository = new ServerRepository(preferences);
        }
        return mServerRepository;
    }

    private StorageRepository getStorageRepository(Context context) {
        if (null == mStorageRepository) {
            mStorageRepository = new StorageRepository(context);
        }
        return mStorageRepository;
    }

    private StoreRepository getStoreRepository(Database database) {
        if (null == mStoreRepository) {
            mStoreRepository = new StoreRepository(database);
        }
        return mStoreRepository;
    }

    private UpdateRepository getUpdateRepository(Context context, Preferences preferences) {
        if (null == mUpdateRepository) {
            mUpdateRepository = new UpdateRepository(context, preferences);
        }
        return mUpdateRepository;
    }

    private UserRepository getUserRepository(Database database) {
        if (null == mUserRepository) {
            mUserRepository = new UserRepository(database);
        }
        return mUserRepository;
    }

    /**
     * The interceptor is built before the client and handed to it. Every service that talks
     * through this HttpClient, directly or via ProtocolService, therefore shares one interceptor.
     */
    private HttpClient getHttpClient() {
        if (null == mHttpClient) {
            UserAuthInterceptor userAuthInterceptor = getUserAuthInterceptor();
            mHttpClient = new HttpClient(userAuthInterceptor);
        }
        return mHttpClient;
    }

    private UserAuthInterceptor getUserAuthInterceptor(){
        if (null == mUserAuthInterceptor) {
            Database database = getDatabase();
            UserRepository userRepository = getUserRepository(database);
            // Gets the same UserRepository instance that UserService, LocationService,
            // ReportService and ReportUploaderService receive, since getUserRepository caches it.
            mUserAuthInterceptor = new UserAuthInterceptor(database, userRepository);
        }
        return mUserAuthInterceptor;
    }

    /**
     * The parameters are used only when first creating the service. All callers pass the
     * container's cached HttpClient, ServerRepository and ProtocolMapper, so the single
     * ProtocolService is always wired to those.
     */
    private ProtocolService getProtocolService(HttpClient httpClient, ServerRepository serverRepository, ProtocolMapper protocolMapper) {
        if (null == mProtocolService) {
            mProtocolService = new ProtocolService(httpClient, serverRepository, protocolMapper);
        }
        return mProtocolService;
    }

    /**
     * The context parameter is not used; the mapper is built from the ServerRepository alone.
     */
    private ProtocolMapper getProtocolMapper(Context context, ServerRepository serverRepository) {
        if (null == mProtocolMapper) {
            mProtocolMapper = new ProtocolMapper(serverRepository);
        }
        return mProtocolMapper;
    }

    public AttachmentService getAttachmentService() {
        if (null == mAttachmentService) {
            // The context is used only to build StorageRepository, which AttachmentService shares
            // with MediaService and UpdateService.
            Context context = getContext();
            Database database = getDatabase();
            AttachmentRepository attachmentRepository = getAttachmentRepository(database);
            HttpClient httpClient = getHttpClient();
            StorageRepository storageRepository = getStorageRepository(context);
            mAttachmentService = new AttachmentService(httpClient, attachmentRepository, storageRepository);
        }
        return mAttachmentService;
    }

    public ClockService getClockService() {
        // Already built by the constructor, so outside it this returns the cached instance.
        // AttachmentService's peers EducationService, LocationService, MediaService,
        // ReportService, UserService and the expired-report checker all share it.
        if (null == mClockService) {
            Database database = getDatabase();
            ClockRepository clockRepository = getClockRepository(database);
            mClockService = new ClockService(clockRepository);
        }
        return mClockService;
    }

    public DeviceService getDeviceService() {
        if (null == mDeviceService) {
            Context context = getContext();
            Database database = getDatabase();
            Preferences preferences = getPreferences(context);
            ServerRepository serverRepository = getServerRepository(preferences);
            // Resolving UserService first also builds LocationService, ReportUploaderService and
            // ReportService with their repositories, so the first call here can create most of the
            // graph.
            UserService userService = getUserService();
            UpdateRepository updateRepository = getUpdateRepository(context, preferences);
            HttpClient httpClient = getHttpClient();
            ProtocolMapper protocolMapper = getProtocolMapper(context, serverRepository);
            ProtocolService protocolService = getProtocolService(httpClient, serverRepository, protocolMapper);
            // Receives the Database directly as well as the repositories built on it.
            mDeviceService = new DeviceService(
                    context,
                    database,
                    serverRepository,
                    updateRepository,
                    userService,
                    protocolService);
        }
        return mDeviceService;
    }

    /**
     * The first call opens the education database ("education.db", as the app's graph opens it)
     * and creates the AttachmentService and the ClockService; the server client and the session
     * are the app's own.
     */
    public EducationService getEducationService() {
        if (null == mEducationService) {
            Context context = getContext();
            Preferences preferences = getPreferences(context);
            ServerRepository serverRepository = getServerRepository(preferences);
            ProtocolMapper protocolMapper = getProtocolMapper(context, serverRepository);
            // This service takes its server client and session manager from the application's
            // AppServices, not from the HttpClient and ProtocolService built here. The
            // ProtocolMapper is still the container's own.
            AppServices appServices = FendavioApplication.getInstance().getAppServices();
            // Built from the application context. allowMainThreadQueries lets Room run queries on
            // the main thread without throwing. fallbackToDestructiveMigration makes Room drop and
            // recreate the tables when the stored schema version has no migration path, losing
            // their data. The database is held only by EducationService, not in a field here, and
            // is built once because that service is cached.
            EducationDatabase educationDatabase = Room
                    .databaseBuilder(context.getApplicationContext(), EducationDatabase.class, "education.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            AttachmentService attachmentService = getAttachmentService();
            ClockService clockService = getClockService();
            mEducationService = new EducationService(
                    appServices.serverClient,
                    protocolMapper,
                    educationDatabase,
                    attachmentService,
                    clockService,
                    appServices.sessionManager);
        }
        return mEducationService;
    }

    public LocationService getLocationService() {
        if (null == mLocationService) {
            Context context = getContext();
            Database database = getDatabase();
            HttpClient httpClient = getHttpClient();
            LocationManager locationManager = getLocationManager();
            LocationRepository locationRepository = getLocationRepository(database);
            ClockService clockService = getClockService();
            Preferences preferences = getPreferences(context);
            ServerRepository serverRepository = getServerRepository(preferences);
            ProtocolMapper protocolMapper = getProtocolMapper(context, serverRepository);
            ProtocolService protocolService = getProtocolService(httpClient, serverRepository, protocolMapper);
            UserRepository userRepository = getUserRepository(database);
            // Only the mapper and ProtocolService carry the server setup into LocationService.
            // HttpClient is fetched just so that a first-time ProtocolService can be assembled.
            mLocationService = new LocationService(
                    context,
                    locationManager,
                    locationRepository,
                    clockService,
                    userRepository,
                    protocolMapper,
                    protocolService);
        }
        return mLocationService;
    }

    public ManualService getManualService() {
        if (null == mManualService) {
            // ManualRepository and ServerRepository are built on the same Preferences object, so
            // both are backed by one preferences file.
            Preferences preferences = getPreferences(getContext());
            ManualRepository manualRepository = getManualRepository(preferences);
            ServerRepository serverRepository = getServerRepository(preferences);
            mManualService = new ManualService(manualRepository, serverRepository);
        }
        return mManualService;
    }

    public MediaService getMediaService() {
        if (null == mMediaService) {
            Context context = getContext();
            StorageRepository storageRepository = getStorageRepository(context);
            // Getting DeviceService pulls in UserService, and with it LocationService and
            // ReportUploaderService. ReportService is then already cached from that chain, while
            // StoreService may still be created by the next call.
            DeviceService deviceService = getDeviceService();
            ClockService clockService = getClockService();
            ReportService reportService = getReportService();
            StoreService storeService = getStoreService();
            mMediaService = new MediaService(
                    context,
                    clockService,
                    deviceService,
                    reportService,
                    storeService,
                    storageRepository);
        }
        return mMediaService;
    }

    public PayrollService getPayrollService() {
        if (null == mPayrollService) {
            Context context = getContext();
            Preferences preferences = getPreferences(context);
            HttpClient httpClient = getHttpClient();
            ServerRepository serverRepository = getServerRepository(preferences);
            ProtocolMapper protocolMapper = getProtocolMapper(context, serverRepository);
            ProtocolService protocolService = getProtocolService(httpClient, serverRepository, protocolMapper);
            // Only ProtocolService reaches PayrollService. The client, server repository and
            // mapper are fetched just so that a first-time ProtocolService can be built.
            mPayrollService = new PayrollService(protocolService);
        }
        return mPayrollService;
    }

    public ReportService getReportService() {
        if (null == mReportService) {
            Context context = getContext();
            Database database = getDatabase();
            ClockService clockService = getClockService();
            StoreRepository storeRepository = getStoreRepository(database);
            HttpClient httpClient = getHttpClient();
            Preferences preferences = getPreferences(context);
            ServerRepository serverRepository = getServerRepository(preferences);
            ProtocolMapper protocolMapper = getProtocolMapper(context, serverRepository);
            ProtocolService protocolService = getProtocolService(httpClient, serverRepository, protocolMapper);
            // Created without arguments, and only this getter requests it.
            ReportRepository reportRepository = getReportRepository();
            UserRepository userRepository = getUserRepository(database);
            // Receives the same ProtocolMapper both directly and inside ProtocolService.
            mReportService = new ReportService(
                    clockService,
                    protocolService,
                    storeRepository,
                    protocolMapper,
                    reportRepository,
                    userRepository);
        }
        return mReportService;
    }

    public StoreService getStoreService() {
        if (null == mStoreService) {
            Database database = getDatabase();
            StoreRepository storeRepository = getStoreRepository(database);
            // Shares the StoreRepository that ReportService gets, so both work through one
            // repository over the same Database.
            mStoreService = new StoreService(storeRepository);
        }
        return mStoreService;
    }

    public TaskService getTaskService() {
        if (null == mTaskService) {
            Context context = getContext();
            Preferences preferences = getPreferences(context);
            HttpClient httpClient = getHttpClient();
            ServerRepository serverRepository = getServerRepository(preferences);
            ProtocolMapper protocolMapper = getProtocolMapper(context, serverRepository);
            ProtocolService protocolService = getProtocolService(httpClient, serverRepository, protocolMapper);
            // As in getPayrollService, everything fetched above only serves to obtain the shared
            // ProtocolService.
            mTaskService = new TaskService(protocolService);
        }
        return mTaskService;
    }

    public UpdateService getUpdateService() {
        if (null == mUpdateService) {
            Context context = getContext();
            Preferences preferences = getPreferences(context);
            HttpClient httpClient = getHttpClient();
            ServerRepository serverRepository = getServerRepository(preferences);
            UpdateRepository updateRepository = getUpdateRepository(context, preferences);
            StorageRepository storageRepository = getStorageRepository(context);
            ProtocolMapper protocolMapper = getProtocolMapper(context, serverRepository);
            ProtocolService protocolService = getProtocolService(httpClient, serverRepository, protocolMapper);
            // The HttpClient is passed both directly and inside ProtocolService, so both paths go
            // through the same auth interceptor.
            mUpdateService = new UpdateService(
                    httpClient,
                    serverRepository,
                    updateRepository,
                    storageRepository,
                    protocolService);
        }
        return mUpdateService;
    }

    public UserService getUserService() {
        if (null == mUserService) {
            Context context = getContext();
            Database database = getDatabase();
            Preferences preferences = getPreferences(context);
            UserRepository userRepository = getUserRepository(database);
            HttpClient httpClient = getHttpClient();
            ServerRepository serverRepository = getServerRepository(preferences);
            ProtocolMapper protocolMapper = getProtocolMapper(context, serverRepository);
            ProtocolService protocolService = getProtocolService(httpClient, serverRepository, protocolMapper);
            FirebaseUserService firebaseUserService = getFirebaseUserSerivce();
            ClockService clockService = getClockService();
            // LocationService is built before ReportUploaderService, which in turn builds
            // ReportService if needed. UserService's first call therefore creates the location and
            // report stacks as well.
            LocationService locationService = getLocationService();
            ReportUploaderService reportUploaderService = getReportUploaderService();
            mUserService = new UserService(
                    context,
                    preferences,
                    userRepository,
                    protocolService,
                    firebaseUserService,
                    clockService,
                    reportUploaderService,
                    locationService);
        }
        return mUserService;
    }

    public ReportUploaderService getReportUploaderService() {
        // Unlike most getters, these lookups run on every call, before the null check. After the
        // first call they only return cached objects, so the result stays the same instance. The
        // first call creates ReportService if it does not exist yet.
        Context context = getContext();
        Preferences preferences = getPreferences(context);
        ServerRepository serverRepository = getServerRepository(preferences);
        ProtocolMapper protocolMapper = getProtocolMapper(context, serverRepository);
        ReportService reportService = getReportService();
        Database database = getDatabase();
        UserRepository userRepository = getUserRepository(database);
        if (null == mReportUploaderService) {
            // Gets the Database directly alongside the UserRepository built on it.
            mReportUploaderService = new ReportUploaderService(protocolMapper, reportService, userRepository, database);
        }
        return mReportUploaderService;
    }

    /**
     * Takes no dependencies from the container; UserService is its only user here.
     */
    public FirebaseUserService getFirebaseUserSerivce() {
        if (null == mFirebaseUserSerivce) {
            mFirebaseUserSerivce = new FirebaseUserService();
        }
        return mFirebaseUserSerivce;
    }

    public ReportExpiredCheckerService getReportExpiredCheckerService() {
        // Runs on every call, ahead of the null check. The constructor's call is the one that
        // first creates ClockService and this checker, and later calls return that checker.
        ClockService clockService = getClockService();
        if (null == mReportExpiredCheckerService) {
            mReportExpiredCheckerService = new ReportExpiredCheckerService(clockService);
        }
        return mReportExpiredCheckerService;
    }

}
