package com.fendavio.app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.Services;
import com.fendavio.app.nextgen.helpers.GeolocationResult;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.realm.Realm;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportUploadTaskTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs in, runs WorkManager on the app's own configuration, and syncs today's routes into Realm. */
    static FendavioApplication signInAndSync() throws Exception {
        AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        FendavioApplication app = FendavioApplication.self;
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration());
        app.getAppServices().reportSyncService.fetchTodayRoutes().blockingGet();
        return app;
    }

    /** The visit's check-in or check-out, as the report select stores a fix near the store. */
    static void mark(Services services, long storeId, GeolocationType type) {
        Geolocation geo = new Geolocation();
        geo.setLatitude(55.75);
        geo.setLongitude(37.62);
        geo.setAccuracy(5f);
        geo.setDate(System.currentTimeMillis());
        geo.setType(type.name());
        geo.setCorrect(true);
        services.getLocationService()
                .addForStore(services.getUserService().getCurrentUserID(), storeId, new GeolocationResult(type, geo))
                .blockingFirst();
    }

    static long storeId(long posId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Store.class).equalTo("posId", posId).findFirst().getId();
        }
    }

    static List<Report> reportsOf(long storeId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(Store.class).equalTo("id", storeId).findFirst().getReportList());
        }
    }

    /** The reports the stub server keeps, by id. */
    static Map<?, ?> serverReports() throws Exception {
        Field company = StubServer.class.getDeclaredField("company");
        company.setAccessible(true);
        Object c = company.get(server);
        Field reports = c.getClass().getDeclaredField("reports");
        reports.setAccessible(true);
        synchronized (c) {
            return Map.copyOf((Map<?, ?>) reports.get(c));
        }
    }

    @Test
    public void checkingOutOfAStoreUploadsItsVisitToTheServer() throws Exception {
        FendavioApplication app = signInAndSync();
        long store = storeId(1001);
        assertFalse(reportsOf(store).isEmpty());
        int before = serverReports().size();

        mark(app.services, store, GeolocationType.checkIn);
        mark(app.services, store, GeolocationType.checkOut);

        AppRun.waitFor("the visit's upload", () -> reportsOf(store).stream().allMatch(Report::isUploaded));
        List<Long> ids = reportsOf(store).stream().map(Report::getServerId).collect(Collectors.toList());
        assertEquals(before + ids.size(), serverReports().size());
        assertTrue(serverReports().keySet().containsAll(ids));
    }
}
