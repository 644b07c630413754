/*
 * Stores one task answer when run. The report manager, task guid, answer text, category and report
 * guid are captured at construction, and run passes them to saveReportValue in one call.
 */
package unnamed;

import com.fendavio.infrastructure.protocol.TaskCategory;

import java.util.UUID;

/**
 * Stores one answer of a report's task (queued on TaskQueue by the report tasks screen).
 */
public final class ReportValueSubmitter implements Runnable {
    public final ReportSyncService reportManager;
    public final UUID taskGuid;
    public final String value;
    public final TaskCategory category;
    public final String reportGuid;

    public ReportValueSubmitter(ReportSyncService reportManager, UUID taskGuid, String value, TaskCategory category, String reportGuid) {
        this.reportManager = reportManager;
        this.taskGuid = taskGuid;
        this.value = value;
        this.category = category;
        this.reportGuid = reportGuid;
    }

    /**
     * The fields are final, so the answer saved is the one captured when the task was queued,
     * whatever the row shows later.
     */
    @Override
    public void run() {
        reportManager.saveReportValue(reportGuid, taskGuid, value, category);
    }
}
