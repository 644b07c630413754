/*
 * Writes one text field of the Realm report found by its GUID. Kind 1 stores the text after an
 * "Upload error: " prefix (in Russian) as the last upload error, kind 2 stores it as feedback, and
 * any other kind stores it as the contract comment. As a Consumer it casts the received value to
 * Clock, then runs a kind-1 update in a transaction on the default Realm and closes that Realm
 * afterwards.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Clock;

import io.reactivex.functions.Consumer;
import io.realm.Realm;

public final class ReportFieldUpdate implements Consumer<Object>, Realm.Transaction {
    public final int kind;
    public final ReportSyncService repository;
    public final String contractId;
    public final String text;

    public ReportFieldUpdate(ReportSyncService reportSyncService, String contractId, String text, int kind) {
        this.kind = kind;
        this.repository = reportSyncService;
        this.contractId = contractId;
        this.text = text;
    }

    @Override
    public void accept(Object obj) {
        Clock clock = (Clock) obj;
        ReportSyncService reportSyncService = this.repository;
        // getClass here only fails fast with a NullPointerException when repository is null.
        reportSyncService.getClass();
        Realm realm = Realm.getDefaultInstance();
        try {
            // Always writes the upload error, whatever this instance's own kind is.
            realm.executeTransaction(new ReportFieldUpdate(reportSyncService, this.contractId, this.text, 1));
        } catch (Throwable e) {
            // On failure the Realm is still closed; any close error is attached as suppressed, and
            // the original exception is rethrown.
            if (realm != null) {
                try {
                    realm.close();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
            }
            throw e;
        }
        realm.close();
    }

    @Override
    public void execute(Realm realm) {
        this.repository.getClass();

        switch (this.kind) {
            case 1:
                ReportSyncService.findReportByGuid(realm, this.contractId).setLastUploadError("Ошибка загрузки: ".concat(this.text));
                return;
            case 2:
                ReportSyncService.findReportByGuid(realm, this.contractId).setFeedback(this.text);
                return;
            default:
                ReportSyncService.findReportByGuid(realm, this.contractId).setContractComment(this.text);
                return;
        }
    }
}
