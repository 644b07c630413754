/*
 * Presenter for one store's comment dialog. The constructor finds the store by id, takes today's
 * reports for it, keeps all of their guids, and picks the report that sorts first by commentType.
 * A Realm change listener on that report forwards each change to the view through refreshView.
 * onDestroy removes that listener.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.fendavio.app.FendavioApplication;
import com.fendavio.domain.services.ReportService;
import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.stream.Collectors;

@InjectViewState
public class CommentDialogPresenter extends MvpPresenter<CommentDialogView> {

    private static final String TAG = CommentDialogPresenter.class.getSimpleName();

    private final Database mDatabase = FendavioApplication.getSelf().getServices().getDatabase();
    private ReportService mReportService = FendavioApplication.getSelf().getServices().getReportService();

    private Long mStoreId;
    private Store mStore;
    private Realm mRealm;
    private Report firstReport;

    private List<String> todayReportsGuids;

    public CommentDialogPresenter(Long storeId) {
        super();
        mStoreId = storeId;
        mRealm = mDatabase.getMainThreadRealm();
        mStore = mRealm.where(Store.class).equalTo("id", mStoreId).findFirst();

        RealmResults<Report> todayReports = mReportService.getTodayReportsByStore(mStore).get();
        if (!todayReports.isEmpty())
            firstReport = todayReports.sort("commentType", Sort.ASCENDING).first();

        if (firstReport != null) {
            firstReport.addChangeListener(reportRealmChangeListener);
        }

        // Holds the guids of every report today, not only the first one; an empty result gives an
        // empty list.
        todayReportsGuids = todayReports.stream().map(Report::getGuid).collect(Collectors.toList());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

    }

    @Override
    public void onDestroy() {
        // The listener was attached only when a first report existed, so removal is guarded the
        // same way.
        if (firstReport != null) {
            firstReport.removeChangeListener(reportRealmChangeListener);
        }
        super.onDestroy();
    }

    @Override
    public void attachView(CommentDialogView view) {
        super.attachView(view);
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor registers it, even though it is declared further down.
     */
    private RealmChangeListener<Report> reportRealmChangeListener = element -> mediaAdded(element);

    /**
     * Fires on any change to the watched report, not only on added media, and passes the updated
     * report on to the view.
     */
    private void mediaAdded(Report item) {
        getViewState().refreshView(item);
    }

    public Report getFirstReport() {
        return firstReport;
    }

    public List<String> getTodayReportsGuids() {
        return todayReportsGuids;
    }
}
