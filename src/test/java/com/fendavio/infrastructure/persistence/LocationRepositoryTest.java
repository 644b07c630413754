/*
 * Runs the check-in location flow from start to finish against a stub server that is started once
 * for the class. Each test opens the main screen and picks a store that has coordinates. It then
 * feeds a GPS fix through Robolectric's shadow LocationManager, takes the providers' first
 * geolocation for it, and has the providers store that event inside a blocking coroutine. The
 * first test polls the server's bearings for the one carrying the fix's latitude; the second
 * checks that rejected fixes add no Geolocation rows and send nothing. Each test must set main
 * before its checks, because the shared @After method signs that screen out.
 */
package com.fendavio.infrastructure.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.realm.dbmodel.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.rx2.RxConvertKt;
import stubs.server.StubServer;
import unnamed.CombinedLocationProvider;
import unnamed.LocationEvent;

/**
 * Location and bearings: the check-in's location search as GeolocationSearchLambda runs it
 * (the providers' fix on Robolectric's LocationManager, its distance to the store, the store's
 * location kept by LocationRepository), then BearingWorker sends the bearing to the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationRepositoryTest {
    /**
     * Shared by both tests, so each test reads only the bearings received after the count it took
     * at its start.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    Activity main;

    @After
    public void signOut() throws InterruptedException {
        AppRun.signOut(main);
    }

    @Test
    public void aCheckInFixNearTheStoreIsSentAsABearing() throws Exception {
        main = AppRun.mainScreen();
        CombinedLocationProvider providers = FendavioApplication.getInstance().getAppServices().storeWrapper;
        Store store = syncedStore();
        // Index of the first bearing this test can have caused; the poll below scans from here on.
        int sent = server.bearings().size();

        // The fix: 20 m accuracy, about 100 m north of the store.
        LocationEvent event = search(providers, store, store.getCoordinates().getLatitude() + 0.0009, 20f);
        // 0.0009 degrees of latitude is about 0.0009 × 111 km ≈ 100 m, and the fix must be judged
        // correct before it is stored.
        assertTrue(event.geolocation.isCorrect());
        // The event storeLocation returns, not the searched one, supplies the latitude matched
        // below.
        LocationEvent saved = store(providers, store, event);

        // Bearings an earlier test left in the app's Room queue may reach this server first: this fix's is
        // the one with its coordinates.
        JsonObject[] found = new JsonObject[1];
        // Polls until a bearing with the fix's latitude appears; if several match, the loop keeps
        // the last one.
        AppRun.waitFor("the bearing at the stub server", () -> {
            for (int i = sent; i < server.bearings().size(); i++) {
                JsonObject b = server.bearings().get(i).getAsJsonObject();
                // Exact equality holds only if the latitude comes back from the JSON as the same
                // double that was sent; otherwise no bearing matches and the wait never succeeds
                // on it.
                if (b.getAsJsonObject("geolocation").getAsJsonObject("coordinates").get("latitude").getAsDouble()
                        == saved.geolocation.getLatitude()) found[0] = b;
            }
            return found[0] != null;
        });
        JsonObject bearing = found[0];
        // The bearing names the store's point of sale by its posId, not by the store id.
        assertEquals(store.getPosId(), bearing.getAsJsonObject("pos").get("id").getAsLong());
        JsonObject geolocation = bearing.getAsJsonObject("geolocation");
        assertEquals("checkIn", geolocation.get("type").getAsString());
        assertEquals(saved.geolocation.getLatitude(), geolocation.getAsJsonObject("coordinates").get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void aFarOrCoarseFixIsNotCorrectAndIsNotKept() throws Exception {
        main = AppRun.mainScreen();
        CombinedLocationProvider providers = FendavioApplication.getInstance().getAppServices().storeWrapper;
        Store store = syncedStore();
        Realm realm = FendavioApplication.getInstance().getAppServices().database.getMainThreadRealm();
        // Rows counted before both stores; an equal count afterwards shows that neither rejected
        // fix was kept.
        long kept = realm.where(Geolocation.class).count();
        int sent = server.bearings().size();
        // 1 km away with 20 m accuracy, and at the store with 250 m accuracy: neither is correct.
        LocationEvent far = search(providers, store, store.getCoordinates().getLatitude() + 0.009, 20f);
        LocationEvent coarse = search(providers, store, store.getCoordinates().getLatitude(), 250f);
        assertFalse(far.geolocation.isCorrect());
        assertFalse(coarse.geolocation.isCorrect());
        store(providers, store, far);
        store(providers, store, coarse);
        // storeLocation marks the event it was given as processed even when it keeps nothing.
        assertTrue(far.processed);
        // Gives any write or send that storeLocation started off this thread time to happen, so
        // that unchanged counts below are not just work that has not run yet.
        Thread.sleep(500);
        // Brings the main-thread Realm up to the newest committed data before counting.
        realm.refresh();
        assertEquals(kept, realm.where(Geolocation.class).count());
        assertEquals(sent, server.bearings().size());
    }

    /** A store of the synced route (one with its coordinates). */
    private static Store syncedStore() throws InterruptedException {
        // Polls until the stores have been written; refresh makes rows committed since the last
        // look visible to this Realm instance, and stores without coordinates are skipped because
        // search and the distance need them.
        Realm realm = FendavioApplication.getInstance().getAppServices().database.getMainThreadRealm();
        Store[] store = new Store[1];
        AppRun.waitFor("the synced stores", () -> {
            realm.refresh();
            store[0] = realm.where(Store.class).findAll().stream().filter(s -> s.getCoordinates() != null).findFirst().orElse(null);
            return store[0] != null;
        });
        return store[0];
    }

    /** The providers' first fix for a check-in, with its distance to the store, as the search takes it. */
    private static LocationEvent search(CombinedLocationProvider providers, Store store, double latitude, float accuracy) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the enabled GPS provider are put in place before the fix is
        // simulated, so the fix arrives on a provider that is on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(store.getCoordinates().getLongitude());
        fix.setAccuracy(accuracy);
        // Stamped with the current time, so the fix is fresh when the providers read it.
        fix.setTime(System.currentTimeMillis());
        // The fix is set on the shadow before currentGeo is subscribed to, so it is already the
        // GPS provider's latest location when the providers start looking.
        shadowOf(locationManager).simulateLocation(fix);

        // currentGeo returns a Kotlin Flow, which is turned into an RxJava Observable so Java can
        // block on its first emission; later emissions are ignored.
        Geolocation found = RxConvertKt.asObservable(providers.currentGeo(GeolocationType.checkIn), EmptyCoroutineContext.INSTANCE)
                .blockingFirst();
        LocationEvent event = new LocationEvent();
        event.setType(GeolocationType.checkIn);
        event.setLocation(found);
        event.setCoordinates(store.getCoordinates());
        // Computes the distance from the found location to the store's coordinates, so type,
        // location and coordinates must be set on the event first.
        CombinedLocationProvider.updateLocationDistance(event);
        return event;
    }

    private static LocationEvent store(CombinedLocationProvider providers, Store store, LocationEvent event) throws InterruptedException {
        long storeId = store.getId();
        // Java calls the suspend function storeLocation by passing runBlocking's continuation;
        // runBlocking blocks this thread until the call completes and returns its result as an
        // Object, hence the cast.
        return (LocationEvent) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> providers.storeLocation(storeId, event, continuation));
    }
}
