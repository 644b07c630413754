package unnamed;

import com.fendavio.realm.dbmodel.ReportValue;

/**
 * The service task rows' callbacks (the report tasks screen implements it): an answer given in a
 * row is handed to submitValue, which stores it in the report.
 */
public interface ReportValueFactory {

    void submitValue(ReportValue value, String statusUpdate);

    /**
     * The report value a row of the task list shows. The rows are the report's values; anything
     * else throws ClassCastException.
     */
    static ReportValue toReportValue(Object item) {
        return (ReportValue) item;
    }
}
