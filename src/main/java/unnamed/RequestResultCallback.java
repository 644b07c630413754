package unnamed;

import com.fendavio.app.tasks.TaskErrors;
import com.fendavio.app.tasks.TaskStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestResultCallback implements Function1<Object, Unit> {
    public final int resultKind;
    public final RouteFetchTask task;

    public RequestResultCallback(RouteFetchTask task, int resultKind) {
        this.resultKind = resultKind;
        this.task = task;
    }

    @Override
    public final Unit invoke(Object result) {
        // Kind 0 is success with an Integer. A null Integer is stored as the text "null". Every
        // other kind records the Throwable's error code.
        switch (this.resultKind) {
            case 0:
                SyncTask syncTask = this.task.result;
                syncTask.status = TaskStatus.OK;
                syncTask.result = String.valueOf((Integer) result);
                return Unit.INSTANCE;
            default:
                SyncTask failedTask = this.task.result;
                failedTask.status = TaskStatus.ERROR;
                failedTask.error = TaskErrors.getErrorCode((Throwable) result);
                return Unit.INSTANCE;
        }
    }
}
