/*
 * Holds one store's live data for a detail screen, found by storeId in the user's store list on
 * the main-thread Realm. Construction wraps the store in a LiveRealmObject and its reports, sorted
 * by descending revision then upload, in LiveRealmResults. updateGeolocation launches a coroutine
 * in viewModelScope that runs a geolocation search over a detached copy of the store's
 * coordinates. locationJob holds that coroutine, so a new search, clear or onCleared can cancel
 * it; clear also sets storeFlow to null.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.aac.helpers.LiveRealmObject;
import com.fendavio.app.nextgen.aac.helpers.LiveRealmResults;
import com.fendavio.app.nextgen.helpers.SingleLiveEvent;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Coordinates;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.User;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class StoreDetailViewModel extends ViewModel {
    public static final int NO_STATE = 0;
    public final CombinedLocationProvider storeWrapper;
    public final Realm realm;
    public final ReportSyncService repository;
    public final MutableLiveData<LocationEvent> storeFlow;
    public final LiveRealmObject<Store> storeResults;
    public final LiveRealmResults<Report> reportResults;
    public final MutableLiveData<Report> reportJobs;
    /**
     * At most one search is tracked: each updateGeolocation cancels the previous job before
     * storing the new one.
     */
    public Job locationJob;
    public final long storeId;
    public GeolocationType geolocationType;
    // The report tap's route refresh (ReportSelectFragment.onEvent); at most one runs at a time.
    public Disposable locationSubscription;

    public StoreDetailViewModel(long storeId, User user) {
        this.storeId = storeId;
        Context context = FendavioApplication.appContext;
        this.storeWrapper = FendavioApplication.getInstance().getAppServices().storeWrapper;
        this.realm = FendavioApplication.getInstance().getAppServices().database.getMainThreadRealm();
        ReportSyncService reportSyncService = FendavioApplication.getInstance().getAppServices().reportSyncService;
        reportSyncService.getClass();
        this.repository = reportSyncService;
        this.storeFlow = new MutableLiveData<>();
        RealmQuery<Store> storeQuery = user.getStoreList().where();
        storeQuery.equalTo("id", storeId);
        Store firstStore = storeQuery.findFirst();
        this.storeResults = new LiveRealmObject<>(firstStore);
        // If the store's value is null, the getClass check on the next line throws and
        // construction fails.
        Object value = this.storeResults.getValue();
        value.getClass();
        RealmList<Report> reportList = ((Store) value).getReportList();
        // With revision listed twice, reports sort by highest revision first, ties broken by
        // descending uploaded.
        String[] sortFields = {"revision", "revision", "uploaded"};
        Sort[] sortOrders = {Sort.DESCENDING, Sort.DESCENDING, Sort.DESCENDING};
        // Realm queries need a managed list; an unmanaged report list throws here.
        if (!reportList.isManaged()) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        RealmQuery<Report> reportQuery = reportList.where();
        reportQuery.sort(sortFields, sortOrders);
        RealmResults<Report> reports = reportQuery.findAll();
        this.reportResults = new LiveRealmResults<>(reports);
        // A SingleLiveEvent held under the MutableLiveData type.
        this.reportJobs = new SingleLiveEvent<>();
    }

    @Override
    public final void onCleared() {
        Job job = this.locationJob;
        if (job != null) {
            // Cancels with no cause.
            job.cancel(null);
        }
    }

    public final void clear() {
        Job job = this.locationJob;
        if (job != null) {
            job.cancel(null);
        }
        // Unlike onCleared, this also empties storeFlow.
        this.storeFlow.setValue(null);
    }

    // Restarts the location search for the store's coordinates, cancelling any running one.
    public final void updateGeolocation(GeolocationType geolocationType) {
        geolocationType.getClass();
        this.geolocationType = geolocationType;
        Object value = this.storeResults.getValue();
        value.getClass();
        Coordinates coordinates = ((Store) value).getCoordinates();
        coordinates.getClass();
        // copyFromRealm with a max depth of 1 gives an unmanaged copy, so the search does not hold
        // a live Realm object.
        Coordinates detachedCoordinates = this.realm.copyFromRealm(coordinates, 1);
        Job job = this.locationJob;
        if (job != null) {
            job.cancel(null);
        }
        // The new job replaces the field right away, so a later call, clear or onCleared can
        // cancel it.
        this.locationJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GeolocationSearchLambdaKt.GeolocationSearchLambda(scope, geolocationType, this, detachedCoordinates, continuation));
    }
}
