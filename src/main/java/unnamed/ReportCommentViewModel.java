package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.uimodel.ReportStoreCommentModel;
import com.fendavio.realm.dbmodel.Store;

/**
 * The report comment dialog's model: the store of the dialog's "store" argument (read on the main
 * thread's realm), its current comment (notesLive: the type and notes of today's reports) and the
 * result of a save (resultLive: true once stored, false when a photo is needed first).
 */
public final class ReportCommentViewModel extends ViewModel {
    public final Store store;
    public final ReportSyncService reportSyncService;
    public final ReportPhotoManager mediaNavigator;
    public final LiveData<ReportStoreCommentModel> notesLive;
    public final MutableLiveData<Boolean> reportResult;
    public final LiveData<Boolean> resultLive;

    public ReportCommentViewModel(SavedStateHandle arguments) {
        AppServices services = FendavioApplication.getInstance().getAppServices();
        Long storeId = arguments.get("store");
        // Throws NullPointerException when the dialog was opened without its store.
        storeId.getClass();
        this.store = services.database.getMainThreadRealm().where(Store.class).equalTo("id", storeId).findFirst();
        this.reportSyncService = services.reportSyncService;
        this.mediaNavigator = services.reportPhotoManager;
        this.notesLive = new MutableLiveData<>(store.currentStoreStatus());
        this.reportResult = new MutableLiveData<>();
        this.resultLive = reportResult;
    }
}
