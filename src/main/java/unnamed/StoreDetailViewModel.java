package unnamed;

import android.content.Context;

import com.fendavio.app.FendavioApplication;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Coordinates;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.User;

import io.realm.RealmQuery;

/**
 * Shows one store of the user, picked by id, with its reports. It runs at most one location search
 * at a time.
 */
public final class StoreDetailViewModel extends ja {
    public static final int NO_STATE = 0;
    public final CombinedLocationProvider storeWrapper;
    public final hv3 realm;
    public final ReportSyncService repository;
    public final ObservableLiveData storeFlow;
    public final StoreResults storeResults;
    public final ReportResults reportResults;
    public final ObservableLiveData reportJobs;
    public LaunchedJob locationJob;
    public final long storeId;
    public GeolocationType geolocationType;
    public CourseSubscription locationSubscription;

    public StoreDetailViewModel(long storeId, User user) {
        this.storeId = storeId;
        Context context = FendavioApplication.appContext;
        this.storeWrapper = AppContainer.getComponent().getServices().storeWrapper;
        // Realm objects are confined to the thread of their realm, so this view model must be
        // built and used on the main thread.
        this.realm = AppContainer.getComponent().getServices().database.getMainThreadRealm();
        ReportSyncService reportSyncService = AppContainer.getComponent().getServices().reportSyncService;
        reportSyncService.getClass();
        this.repository = reportSyncService;
        this.storeFlow = new ObservableLiveData(1);
        RealmQuery storeQuery = user.getStoreList().i();
        storeQuery.h(storeId, "id");
        cw3 firstStore = storeQuery.n();
        this.storeResults = new StoreResults(firstStore);
        Object value = this.storeResults.getValue();
        // Throws a NullPointerException when no store matches storeId.
        value.getClass();
        xv3 reportList = ((Store) value).getReportList();
        // Field names and order codes pair up by position, so both arrays must keep the same
        // length.
        String[] strArr = {"revision", "revision", "uploaded"};
        int[] iArr = {2, 2, 2};
        // Only a managed report list can be queried. An unmanaged one fails here.
        if (!reportList.m()) {
            StateChecks.fail("This method is only available in managed mode.");
            throw null;
        }
        RealmQuery reportQuery = reportList.i();
        reportQuery.w(strArr, iArr);
        RealmResultsList reports = reportQuery.m();
        this.reportResults = new ReportResults(reports);
        this.reportJobs = new ObservableLiveData(1);
    }

    @Override
    public final void d() {
        // Cancels a running location search. Nothing happens if none was started.
        tb2 job = this.locationJob;
        if (job != null) {
            job.k(null);
        }
    }

    public final void clear() {
        tb2 job = this.locationJob;
        if (job != null) {
            job.k(null);
        }
        // Unlike d, this also empties storeFlow.
        this.storeFlow.setValue(null);
    }

    // Restarts the location search for the store's coordinates, cancelling any running one.
    public final void updateGeolocation(GeolocationType geolocationType) {
        geolocationType.getClass();
        // The type is stored even if the coordinate lookup below throws.
        this.geolocationType = geolocationType;
        Object value = this.storeResults.getValue();
        value.getClass();
        Coordinates coordinates = ((Store) value).getCoordinates();
        coordinates.getClass();
        Coordinates coordinates2 = (Coordinates) this.realm.A(1, coordinates);
        // The previous search is cancelled first, so it doesn't keep running alongside the new
        // one.
        tb2 job = this.locationJob;
        if (job != null) {
            job.k(null);
        }
        this.locationJob = q90.B(ViewModelScopes.scopeOf(this), null, null, new GeolocationSearchLambda(geolocationType, this, coordinates2, null), 3);
    }
}
