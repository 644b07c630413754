package unnamed;

import com.fendavio.app.tasks.TaskErrorCode;
import com.fendavio.app.tasks.TaskStatus;

import java.util.Objects;

/**
 * One row of the sync screen: a task kind, its state, and, on failure, its error code. result is
 * what the task yields for the row (a count, a time, a revision); a String result is shown in
 * place of the status text.
 */
public final class SyncTask {
    public final SyncTaskType type;
    public TaskStatus status;
    public TaskErrorCode error;
    public Object result;

    public SyncTask(SyncTaskType type) {
        this(type, TaskStatus.PENDING, null, null);
    }

    public SyncTask(SyncTaskType type, TaskStatus status, TaskErrorCode error, Object result) {
        this.type = type;
        this.status = status;
        this.error = error;
        this.result = result;
    }

    /**
     * A new row of the same kind and result with the given status and error.
     */
    public static SyncTask copy(SyncTask task, TaskStatus status, TaskErrorCode error) {
        return new SyncTask(task.type, status, error, task.result);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncTask)) {
            return false;
        }
        SyncTask task = (SyncTask) other;
        return type == task.type && status == task.status && error == task.error
                && Objects.equals(result, task.result);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, status, error, result);
    }

    @Override
    public String toString() {
        return "SyncTask(type=" + type + ", status=" + status + ", error=" + error + ", result=" + result + ")";
    }
}
