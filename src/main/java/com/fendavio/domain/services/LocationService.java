/*
 * Supplies location fixes, checks whether a fix is near a store, and runs a background loop that
 * hands stored bearings to upload jobs. Each call to getName, currentGeo, start or stop first
 * picks a provider from the user's geo setting and Play Services availability. Fixes are reduced
 * by selectBestLocation, sampled, and stamped with clock time. constructGeolocation sets the
 * correctness flag and distance that addForStore reads before it persists a fix. The uploader
 * starts in the constructor and tracks the ids it has handed to a BearingJob in mBearingQueue
 * until finishUploadBearing releases them.
 */
package com.fendavio.domain.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.fendavio.app.events.WarningEvent;
import com.fendavio.app.nextgen.helpers.GeolocationResult;
import com.fendavio.app.tasks.BearingJob;
import com.fendavio.domain.errors.LocationNotAvailableException;
import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.infrastructure.location.FusedLocationProvider;
import com.fendavio.infrastructure.location.LocationProvider;
import com.fendavio.infrastructure.location.NativeLocationProvider;
import com.fendavio.infrastructure.persistence.LocationRepository;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.infrastructure.protocol.Bearing;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.utils.CrashlyticsUtils;
import com.fendavio.utils.GoogleUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.HashSet;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx2.RxConvertKt;
import kotlinx.coroutines.rx2.RxSingleKt;

import org.greenrobot.eventbus.EventBus;

/**
 * Location facade that forwards to a fused or a native provider, chooses among the fixes it gets,
 * checks distance to a store, and from construction polls every 5 s for bearings to upload. The
 * providers give their fixes as a Flow now; this facade keeps giving them as an Observable, so it
 * no longer is a LocationProvider itself.
 */
public class LocationService {
    private final String TAG = LocationService.class.getSimpleName();

    private final static long UPDATE_INTERVAL_MILLISECONDS = 10 * 1000; // 10 sec
    /**
     * Half of the 10 s update interval, so 5000 ms.
     */
    private final static long FASTEST_UPDATE_INTERVAL_MILLISECONDS = UPDATE_INTERVAL_MILLISECONDS / 2;

    /**
     * Used by isStoreInRange as the smallest radius allowed, in metres, whatever the fix accuracy.
     */
    private final static int SIGNIFICANT_DISTANCE = 200; // 200 m
    /**
     * 1000 * 60 * 2 = 120000 ms; fixes whose times differ by more than this are chosen by time
     * alone.
     */
    private final static int SIGNIFICANT_TIME = 1000 * 60 * 2; // 2 min
    private final Context mContext;
    private final ClockService mClockService;
    private final LocationRepository mLocationRepository;
    private final LocationManager mLocationManager;
    private final ProtocolMapper mProtocolMapper;
    private final UserRepository userRepository;
    private final ProtocolService mProtocolService;
    /**
     * Ids of bearings already given to a job and not yet released by finishUploadBearing; both the
     * poll query and the stream filter skip these ids.
     */
    private final HashSet<Long> mBearingQueue = new HashSet<>();
    private final HashSet<BearingJob> mBearingJobs = new HashSet<>();
    private FusedLocationProvider fusedLocationProvider;
    private NativeLocationProvider nativeLocationProvider;
    private Disposable mBearingsUploader;

    public LocationService(Context context, LocationManager locationManager,
                           LocationRepository locationRepository, ClockService clockService,
                           UserRepository userRepository, ProtocolMapper protocolMapper,
                           ProtocolService protocolService) {
        mContext = context;
        mLocationRepository = locationRepository;
        mLocationManager = locationManager;
        mClockService = clockService;
        mProtocolService = protocolService;
        mProtocolMapper = protocolMapper;
        this.userRepository = userRepository;
        fusedLocationProvider = new FusedLocationProvider(context);
        nativeLocationProvider = new NativeLocationProvider(context);

        // The constructor starts polling right away, so bearings can be handed to jobs before
        // start() is ever called.
        startBearingsUploader();
    }

    /**
     * The fused provider is used only when the user setting is on and Play Services is available;
     * in every other case the native one is used. Either provider is created again if its field is
     * null.
     */
    private LocationProvider getLocationProvider() {
        final boolean googleServices = userRepository.isUseAlternativeGeo();
        final boolean playServicesAvailable = GoogleUtils.isPlayServicesAvailable(mContext);

        if (googleServices && playServicesAvailable) {
            if (fusedLocationProvider == null) {
                fusedLocationProvider = new FusedLocationProvider(mContext);
            }
            return fusedLocationProvider;
        } else {
            if (nativeLocationProvider == null) {
                nativeLocationProvider = new NativeLocationProvider(mContext);
            }
            return nativeLocationProvider;
        }
    }

    public String getName() {
        return getLocationProvider().getName();
    }

    public Observable<Geolocation> currentGeo(GeolocationType type) {
        // The provider's Flow becomes an Observable. scan keeps a running best fix, and sample
        // emits the latest best fix every 5 s. zipWith pairs each sampled fix with the next clock
        // value by position, so the rebuilt Geolocation carries the clock's NTP time instead of
        // the fix's own.
        return RxConvertKt.asObservable(getLocationProvider().currentGeo(type), EmptyCoroutineContext.INSTANCE)
                .scan(this::selectBestLocation)
                .doOnNext(l -> Log.d(TAG, "NEXT_LOCATION: " + (l != null ? l.toString() : "Location{null}")))
                .sample(5000, TimeUnit.MILLISECONDS)
                .zipWith(mClockService.current(), (g, c) -> new Geolocation(g.getLongitude(),
                        g.getLatitude(), g.getAccuracy(), c.getNtp(), type.toString(),
                        g.isCheated(), false));
    }

    /**
     * Works as the scan accumulator: currentLoc is the best fix so far and newLoc is the incoming
     * one. With equal times and equal accuracy, newLoc wins.
     */
    private Geolocation selectBestLocation(Geolocation currentLoc, Geolocation newLoc) {

        if (currentLoc == null) {
            return newLoc;
        }

        if (newLoc == null) {
            return currentLoc;
        }


        // Positive when the kept fix is newer. For example, current 300000 and new 100000 give
        // 200000 > 120000, so the current fix is kept without looking at accuracy.
        long timeDelta = currentLoc.getDate() - newLoc.getDate();

        boolean isSignificantlyNewer = timeDelta > SIGNIFICANT_TIME;
        boolean isSignificantlyOlder = timeDelta < -SIGNIFICANT_TIME;
        boolean isNewer = timeDelta > 0;


        if (isSignificantlyNewer) {
            return currentLoc;
        } else if (isSignificantlyOlder) {
            return newLoc;
        }


        // Accuracy is a radius, so a smaller value is better. The int cast truncates: 10.4 against
        // 10.9 gives 0, so neither flag is set and the time order decides.
        int accuracyDelta = (int) (currentLoc.getAccuracy() - newLoc.getAccuracy());

        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;


        // For example, current accuracy 20 against new 50 gives -30, so the current fix stays even
        // if it is older, as long as it is within the 2 min window.
        if (isMoreAccurate) {
            return currentLoc;
        } else if (isNewer && !isLessAccurate) {
            return currentLoc;
        }

        return newLoc;
    }

    public void start() {
        // With neither GPS nor network enabled, the provider is not started and a warning event
        // with LocationNotAvailableException is posted instead.
        if (!isAnyProviderEnabled()) {
            EventBus.getDefault()
                    .post(new WarningEvent(new LocationNotAvailableException()));
            return;
        }
        getLocationProvider().start();
    }

    public void stop() {
        getLocationProvider().stop();
    }

    public Observable<GeolocationResult> addForStore(Long id, Long placeId,
                                                     GeolocationResult geolocationResult) {
        // The result is marked completed before the checks, so rejected results also come back
        // completed.
        geolocationResult.setCompleted(true);

        // Cheated, out-of-range or errored fixes are returned unchanged and are not persisted.
        if (geolocationResult.getGeolocation().isCheated()
                || !geolocationResult.getGeolocation().isCorrect()
                || geolocationResult.getGeolocation().isError()) {
            return Observable.just(geolocationResult);
        }

        // The repository stores it for the store alone (the user comes from the session) and is
        // a suspend call now.
        return RxSingleKt.rxSingle(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> mLocationRepository
                .addForStore(placeId, geolocationResult.getGeolocation(), continuation))
                .toObservable()
                .map(storedGeo -> geolocationResult);
    }

    public Observable<GeolocationResult> constructGeolocation(
            GeolocationResult geolocationResult) {
        // fromCallable defers the work until subscription and mutates the given result in place.
        return Observable.fromCallable(() -> {
            Location location = new Location("Current location");
            location.setLatitude(geolocationResult.getGeolocation().getLatitude());
            location.setLongitude(geolocationResult.getGeolocation().getLongitude());
            location.setAccuracy(geolocationResult.getGeolocation().getAccuracy());

            Location pos = new Location("Pos Location");
            pos.setLatitude(geolocationResult.getPosCoordinates().getLatitude());
            pos.setLongitude(geolocationResult.getPosCoordinates().getLongitude());

            // distanceTo returns metres. Only the fix has an accuracy set; the store position is a
            // bare point.
            float distance = pos.distanceTo(location);
            geolocationResult.getGeolocation().setCorrect(isStoreInRange(
                    geolocationResult.getGeolocation(), distance));
            geolocationResult.setDistanceToPos(distance);

            return geolocationResult;
        });
    }

    /**
     * Result depends on center of store and location accuracy
     */
    private boolean isStoreInRange(Geolocation geolocation, float distance) {
        // For example, accuracy 50 is raised to 200, so anything within 400 m counts; accuracy 300
        // allows up to 600 m.
        float accuracy = geolocation.getAccuracy() < SIGNIFICANT_DISTANCE ? SIGNIFICANT_DISTANCE
                : geolocation.getAccuracy();
        boolean result = distance <= accuracy * 2;
        return result;
    }

    /**
     * Checks if there's any provider that's enabled.
     *
     * @return A boolean indicating whether any provider is enabled.
     */
    private boolean isAnyProviderEnabled() {
        return isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Checks if the corresponding provider is enabled.
     *
     * @param provider A string constant describing the provider. See {@link
     *                 LocationManager#GPS_PROVIDER} or {@link LocationManager#NETWORK_PROVIDER}
     * @return A boolean indicating whether the provider is enabled.
     */
    private boolean isProviderEnabled(String provider) {
        // Only with the fine-location permission does the answer come from LocationManager for
        // that exact provider.
        if (mContext.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return mLocationManager.isProviderEnabled(provider);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before SDK 19 (Build.VERSION_CODES.KITKAT), GPS and Network Location settings are
            // retrieved separately.
            try {
                int locationMode = Settings.Secure.getInt(mContext.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
                // Any mode other than off counts, so both the GPS and network queries get the same
                // answer here.
                return locationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY
                        || locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING
                        || locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
            } catch (Settings.SettingNotFoundException e) {
                // A missing setting falls through to the final false.
                e.printStackTrace();
            }
        } else {
            String allowedLocationProviders =
                    Settings.Secure.getString(mContext.getContentResolver(),
                            Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // The setting is a list of provider names, so the check is a substring match.
            return (allowedLocationProviders != null)
                    && !TextUtils.isEmpty(allowedLocationProviders)
                    && allowedLocationProviders.contains(provider);
        }
        return false;
    }

    public void startBearingsUploader() {
        // Does nothing while a subscription is live, so repeated calls never start a second loop.
        if ((mBearingsUploader == null || mBearingsUploader.isDisposed())) {
            mBearingsUploader = Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .concatMap(time -> getBearingFroUpload())
                    .filter(bearing -> !mBearingQueue.contains(bearing.getId()))
                    .subscribe(b -> {
                                mBearingQueue.add(b.getId());
                                mBearingJobs.add(new BearingJob(b, this, mProtocolService));
                            },
                            e -> {
                                CrashlyticsUtils.logException(e);
                                e.printStackTrace();
                            });
        }
    }

    public void stopBearingsUploader() {
        if (mBearingsUploader != null && !mBearingsUploader.isDisposed()) {
            mBearingsUploader.dispose();
        }
    }

    private Observable<Bearing> getBearingFroUpload() {
            // A new default Realm is opened on the polling thread for each tick and closed by
            // try-with-resources.
            try (Realm realm = Realm.getDefaultInstance()) {
                Optional<com.fendavio.realm.dbmodel.Bearing> bearing = realm.where(com.fendavio.realm.dbmodel.Bearing.class)
                        .equalTo("uploaded", false)
                        .equalTo("user.logged", true)
                        .findAll()
                        .stream()
                        .filter(b -> !mBearingQueue.contains(b.getId()))
                        .findFirst();

                if (bearing.isPresent()) {
                    // The Realm object is mapped to the protocol Bearing inside the try block so
                    // that its fields are read before the Realm closes.
                    return Observable.just(mProtocolMapper.toServerBearing(bearing.get()));
                }

                return Observable.empty();
            }
    }

    public void finishUploadBearing(Bearing serverBearing, BearingJob bearingJob,
                                    boolean deleteFromDB) {
        if (deleteFromDB) {
            // Deletes by id in its own transaction; if no row has that id, nothing happens.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    Optional<com.fendavio.realm.dbmodel.Bearing> dbBearing = Optional.ofNullable(
                            r.where(com.fendavio.realm.dbmodel.Bearing.class)
                                    .equalTo("id", serverBearing.getId())
                                    .findFirst());

                    dbBearing.ifPresent(b -> b.deleteFromRealm());
                });
            }
        }
        // The id is always released. With deleteFromDB false the row stays, so a later poll can
        // pick it up again while it is still marked not uploaded.
        mBearingQueue.remove(serverBearing.getId());
        mBearingJobs.remove(bearingJob);
    }
}
