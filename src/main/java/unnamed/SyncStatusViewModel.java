/*
 * Runs a one-off sync through WorkManager and publishes its progress. The constructor maps the
 * work tagged sync_tasks to a single WorkInfo, builds the task list, registers a SyncObserver with
 * observeForever and calls enqueueSync right away. enqueueSync resets every task to PENDING and
 * enqueues SyncWorker as unique work, while updateTaskState changes one type's status and error.
 * The list in tasksFlow is always replaced, never mutated, and taskStateReader is its read-only
 * view.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.tasks.TaskErrorCode;
import com.fendavio.app.tasks.TaskStatus;
import com.fendavio.domain.workers.SyncWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the state of the unique "global_sync" work and a fixed list of per-task sync states, one
 * entry per SyncTaskType listed below.
 */
public final class SyncStatusViewModel extends ViewModel {

    public final WorkManager workScheduler;
    public final LiveData<WorkInfo> workInfoLiveData;
    public final MutableLiveData<Integer> syncWaitMessage;
    public final MutableLiveData<Boolean> errorData;
    public final MutableLiveData<String> loadingData;

    public final MutableStateFlow<List<SyncTask>> tasksFlow;
    public final StateFlow<List<SyncTask>> taskStateReader;
    public final Observer<Object> workObserver;

    public SyncStatusViewModel(SavedStateHandle savedStateHandle, Context appContext) {
        this.workScheduler = WorkManager.getInstance(appContext);
        this.syncWaitMessage = new MutableLiveData<>();
        // LiveData.setValue must be called on the main thread, so this ViewModel has to be
        // constructed there.
        syncWaitMessage.setValue(R.string.text_sync_wait);
        this.errorData = new MutableLiveData<>();
        this.loadingData = new MutableLiveData<>();

        // Work state of the sync_tasks tag, as WorkManager keeps it in its work tables, mapped to a
        // single value: the first work with that tag, or null while there is none.
        LiveData<List<WorkInfo>> dedupedData = workScheduler.getWorkInfosByTagLiveData("sync_tasks");
        workInfoLiveData = Transformations.map(dedupedData, list -> list.isEmpty() ? null : list.get(0));
        // Later code only ever swaps in mapped copies of this list, so its length and order stay
        // fixed.
        this.tasksFlow = StateFlowKt.MutableStateFlow(
            Arrays.asList(new SyncTask[]{
                new SyncTask(SyncTaskType.UPDATE_CHECK),
                new SyncTask(SyncTaskType.TIME_RECEIVE),
                new SyncTask(SyncTaskType.REMOVE_EXPIRED),
                new SyncTask(SyncTaskType.TODAY_ROUTE),
                new SyncTask(SyncTaskType.EASY_MERCH_ROUTE),
                new SyncTask(SyncTaskType.PAYOUTS),
                new SyncTask(SyncTaskType.MOBILE_MODELS),
                new SyncTask(SyncTaskType.COURSES_DOWNLOAD),
            })
        );
        this.taskStateReader = FlowKt.asStateFlow(tasksFlow);
        // observeForever needs no lifecycle owner, so the observer stays registered until
        // onCleared removes it.
        this.workObserver = new SyncObserver(this, 3);
        workInfoLiveData.observeForever(workObserver);
        // With KEEP, a sync that is already queued under global_sync stays as it is rather than
        // being restarted.
        enqueueSync(false);
    }

    @Override
    public final void onCleared() {
        // Required because the observer is not bound to a lifecycle; without this step the
        // LiveData would keep the observer, and the ViewModel it holds, reachable after clearing.
        workInfoLiveData.removeObserver(workObserver);
    }

    public final void enqueueSync(boolean replaceExisting) {
        WorkInfo currentState = workInfoLiveData.getValue();
        WorkInfo.State status = currentState != null ? currentState.getState() : null;
        // Running work is left alone and the task list is not reset. Any other state, including
        // null when there is no work yet, carries on.
        if (status == WorkInfo.State.RUNNING) return;

        MutableStateFlow<List<SyncTask>> tasks = tasksFlow;
        Iterable currentTasks = (Iterable) tasks.getValue();
        // Each task is copied back to PENDING with its error cleared, so the list shows a fresh
        // run before the work is enqueued.
        List resetTasks = new ArrayList(((Collection) currentTasks).size());
        for (Object item : currentTasks) {
            SyncTask task = (SyncTask)item;
            resetTasks.add(SyncTask.copy(task, TaskStatus.PENDING, null));
        }
        tasks.setValue(resetTasks);

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SyncWorker.class);
        // workInfoLiveData watches this tag, so without it the request's state would never be
        // observed.
        builder.addTag("sync_tasks");
        OneTimeWorkRequest request = builder.build();
        // REPLACE cancels unfinished work under global_sync and enqueues this request; KEEP leaves
        // unfinished work in place and drops this request.
        ExistingWorkPolicy policy = replaceExisting ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP;
        workScheduler.enqueueUniqueWork("global_sync", policy, request);

        Context ctx = FendavioApplication.appContext;
        // The notifications are fetched again with the sync: the periodic notification work is
        // enqueued anew, so its first run starts now.
        FendavioApplication.getInstance().scheduleNotificationWorker(ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE);
    }

    /**
     * Rewrites the status and error of the entries matching type and leaves the order intact; a
     * type with no entry changes nothing.
     */
    public final void updateTaskState(
        SyncTaskType type,
        TaskStatus status,
        TaskErrorCode error
    ) {
        MutableStateFlow<List<SyncTask>> tasks = tasksFlow;
        Iterable currentTasks = (List) tasks.getValue();
        List updated = new ArrayList(((Collection) currentTasks).size());
        for (Object item : currentTasks) {
            SyncTask task = (SyncTask)item;
            if (task.type == type) {
                // Entries that already hold this status and error keep their original object, and
                // so do entries of other types.
                if (task.status != status || task.error != error) {
                    task = SyncTask.copy(task, status, error);
                }
            }
            updated.add(task);
        }
        // The comparison is element-wise through SyncTask.equals, so a list with no real change is
        // never set.
        if (!updated.equals(currentTasks)) {
            tasks.setValue(updated);
        }
    }
}
