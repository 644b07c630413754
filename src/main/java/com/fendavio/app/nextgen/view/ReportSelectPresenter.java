/*
 * Shows one store and its reports to ReportSelectView and checks the device's position against
 * that store. On first attach it opens the main-thread Realm and loads the store. Each attach then
 * sorts the store's reports, pushes store, list and button state to the view, and registers Realm
 * listeners that refresh the buttons; detach removes those listeners. getGeolocation runs one
 * location check at a time off the main thread and reports the outcome through dialogs.
 * restartGeo, cancelSearchGeo and onDestroy reuse the stored type and subscription.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.helpers.GeolocationResult;
import com.fendavio.domain.services.LocationService;
import com.fendavio.domain.services.ReportService;
import com.fendavio.domain.services.StoreService;
import com.fendavio.domain.services.UserService;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmObjectChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.concurrent.TimeUnit;

@InjectViewState
public class ReportSelectPresenter extends MvpPresenter<ReportSelectView> {

    /**
     * Services and the database are taken from the application object when the presenter is
     * constructed.
     */
    private final StoreService mSstoreService = FendavioApplication.getSelf().getServices().getStoreService();
    private final ReportService mReportService = FendavioApplication.getSelf().getServices().getReportService();
    private final LocationService mLocationService = FendavioApplication.getSelf().getServices().getLocationService();
    private final UserService mUserService = FendavioApplication.getSelf().getServices().getUserService();
    private final Database mDatabase = FendavioApplication.getSelf().getServices().getDatabase();
    private Realm mRealm;

    private long storeId;
    private Store store;
    private RealmResults<Report> mReports;

    /**
     * Both listeners recompute the buttons from the store field, so a change to the store or to
     * any of its reports ends in the same controlButtons call.
     */
    private RealmObjectChangeListener<Store> storeChangeListener =
            (store, set) -> getViewState().controlButtons(store);
    private RealmChangeListener<RealmResults<Report>> reportsChangeListener =
            results -> getViewState().controlButtons(store);

    /**
     * The running location check is kept here so that a new check, a cancel or onDestroy can
     * dispose it.
     */
    private Disposable mLocationSubs;
    private GeolocationType lastCheckedGeoType;

    public ReportSelectPresenter(long id) {
        this.storeId = id;
    }

    @Override
    protected void onFirstViewAttach() {
        // The store is read from the main-thread Realm, so the store and the report list built
        // from it may only be touched on the main thread.
        this.mRealm = mDatabase.getMainThreadRealm();
        store = mSstoreService.getById(mRealm, storeId);
        super.onFirstViewAttach();
    }

    @Override
    public void attachView(ReportSelectView view) {
        // super.attachView runs first because, on the first attach, it triggers onFirstViewAttach,
        // which loads store before store is read below.
        super.attachView(view);
        // Reports are sorted by expired ascending, then by revision and uploaded descending. For
        // two reports with equal expired values and revisions 2 and 5, the revision 5 report is
        // listed first.
        mReports = store.getReportList().sort(new String[]{"expired", "revision", "uploaded"},
                new Sort[]{Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING});
        firstInit();
    }

    private void firstInit() {
        getViewState().setStore(store);
        getViewState().setItems(mReports);
        getViewState().controlButtons(store);

        // Listeners are added on every attach and removed on every detach, which keeps the
        // registrations paired.
        store.addChangeListener(storeChangeListener);
        mReports.addChangeListener(reportsChangeListener);
    }


    @Override
    public void detachView(ReportSelectView view) {
        // Listeners are removed first so that no controlButtons call fires while the view goes
        // away. hideCommentDialog is sent before super.detachView because its SkipStrategy command
        // only reaches views that are still attached.
        store.removeChangeListener(storeChangeListener);
        mReports.removeChangeListener(reportsChangeListener);
        getViewState().hideCommentDialog(storeId);
        super.detachView(view);
    }

    public void getGeolocation(GeolocationType type) {
        lastCheckedGeoType = type;
        getViewState().showGeoCheckingDialog();
        // Any running check is disposed so that only one subscription feeds the dialogs.
        if (mLocationSubs != null && !mLocationSubs.isDisposed()) {
            mLocationSubs.dispose();
        }
        mLocationService.start();

        // An unmanaged copy of depth 1 is taken because the managed store cannot be read on the io
        // threads used below.
        Store store = mRealm.copyFromRealm(this.store, 1);
        // The chain fails if no position arrives within 30 seconds. Otherwise the position is
        // built into a result against the store's coordinates and passed to addForStore with the
        // current user and store id. A failure at any step reaches the error handler.
        mLocationSubs = mLocationService.currentGeo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .concatMap(geolocation ->
                        mLocationService.constructGeolocation(new GeolocationResult(type,
                                geolocation, store.getCoordinates())))
                .concatMap(result -> mLocationService.addForStore(mUserService.getCurrentUserID(),
                        store.getId(), result)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Both the success and the error handler hide the checking dialog and stop the
                    // location service started above.
                    getViewState().hideGeoCheckingDialog();
                    mLocationService.stop();
                    boolean correct = result.getGeolocation().isCorrect();
                    boolean cheated = result.getGeolocation().isCheated();

                    // Correct and not cheated shows nothing further. Not correct and not cheated
                    // shows the distance dialog. Cheated shows the cheated dialog whatever the
                    // correct flag is.
                    if (!correct && !cheated) {
                        getViewState().showGeoNotCorrectDialog(result.getDistanceToPos(), result.getGeolocation().isError());
                    } else if (cheated) {
                        getViewState().showGeoCheatedDialog();
                    }

                }, e -> {
                    e.printStackTrace();
                    mLocationService.stop();
                    getViewState().hideGeoCheckingDialog();
                    // On failure the distance is null and isError is true.
                    getViewState().showGeoNotCorrectDialog(null, true);
                });
    }

    @Override
    public void destroyView(ReportSelectView view) {
        super.destroyView(view);
    }

    @Override
    public void onDestroy() {
        // The location service is stopped here only when a check is still running.
        if (mLocationSubs != null && !mLocationSubs.isDisposed()) {
            mLocationSubs.dispose();
            mLocationService.stop();
        }
        super.onDestroy();
    }

    public void restartGeo() {
        // Asks the view to start a new check with the last type. Under SkipStrategy this request
        // is dropped if no view is attached.
        getViewState().startGeo(lastCheckedGeoType);
    }

    public void cancelSearchGeo() {
        getViewState().hideGeoNotCorrectDialog();
        getViewState().hideGeoCheatedDialog();
        getViewState().hideGeoCheckingDialog();
        if (!mLocationSubs.isDisposed()) {
            mLocationSubs.dispose();
            mLocationService.stop();
        }
    }

    public void displayCommentDialog() {
        // The dialog is shown only when the report service finds a report for this store today.
        if(mReportService.getTodayReportsByStore(store).isPresent()) {
            getViewState().showCommentDialog(getStoreId());
        }
    }

    public long getStoreId() {
        return storeId;
    }

    public GeolocationType getLastCheckedGeoType() {
        return lastCheckedGeoType;
    }

    public Store getStore() {
        return store;

    }
}
