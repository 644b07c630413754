package unnamed;

import com.fendavio.app.nextgen.uimodel.CommentType;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import io.realm.Realm;

/**
 * The report comment dialog's save: every one of the store's reports of today not yet uploaded
 * takes the comment type, the typed notes and whether it is closed (any type but "allowed").
 */
public final class StoreReportTransaction implements Realm.Transaction {
    public final Store store;
    public final boolean closed;
    public final CommentType commentType;
    public final String notes;

    public StoreReportTransaction(Store store, boolean closed, CommentType commentType, String notes) {
        this.store = store;
        this.closed = closed;
        this.commentType = commentType;
        this.notes = notes;
    }

    @Override
    public void execute(Realm realm) {
        for (Report report : store.getTodayNotUploadedReports()) {
            report.setCommentType(commentType.toString());
            report.setUserComment(notes);
            report.setForceClosed(closed);
        }
    }
}
