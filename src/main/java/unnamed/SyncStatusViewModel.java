package unnamed;

import android.content.Context;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.domain.workers.SyncWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds the state of the unique "global_sync" work and a fixed list of per-task sync states, one
 * entry per TaskType listed below.
 */
public final class SyncStatusViewModel extends DataSource {

    public final WorkScheduler workScheduler;
    public final ObservableLiveData workInfoLiveData;
    public final MutableLiveValue syncWaitMessage;
    public final MutableLiveValue errorData;
    public final MutableLiveValue loadingData;

    public final StateBox tasksFlow;
    public final SharedFlowHolder taskStateReader;
    public final TaskEventHandler workObserver;

    public SyncStatusViewModel(StateHandle savedStateHandle, Context appContext) {
        this.workScheduler = WorkScheduler.getInstance(appContext);
        this.syncWaitMessage = new MutableLiveValue();
        syncWaitMessage.setValue(R.string.text_sync_wait);
        this.errorData = new MutableLiveValue();
        this.loadingData = new MutableLiveValue();

        // Work state read from the work tables, deduplicated and then mapped to a single value
        SpecDao specDao = workScheduler.database.workSpecDao();
        ChangeTracker tracker = specDao.database.getChangeTracker();
        // The tracked query is run again whenever any of these tables changes.
        String[] tableNames = {"WorkTag", "WorkProgress", "workspec", "worktag"};
        DaoCallable query = new DaoCallable(2, specDao);
        tracker.tableLookup.resolve(tableNames);
        TrackedLiveDataContainer container = tracker.liveDataContainer;
        TrackingLiveData trackingData = new TrackingLiveData(
            (TrackedDatabase) container.database,
            container,
            tableNames,
            query
        );
        NoSuchElement mapper = SpecMappers.WORK_INFO;
        TaskExecutor executor = workScheduler.taskExecutor;
        Object lock = new Object();
        ObservableLiveData dedupedData = new ObservableLiveData(0);
        dedupedData.addSource(trackingData, new DedupObserver(executor, lock, mapper, dedupedData));
        EntryMapper entryMapper = new EntryMapper(17);
        ObservableLiveData mapped;
        // If the deduplicated source already holds a value, the mapped data starts from that
        // value's mapping rather than the unset state.
        if (dedupedData.currentData != BaseLiveData.NOT_SET) {
            mapped = new ObservableLiveData(entryMapper.map(dedupedData.getValue()));
            mapped.sources = new SourceMap();
        } else {
            mapped = new ObservableLiveData(0);
        }
        MappingSink sink = new MappingSink(mapped, 28, entryMapper);
        mapped.addSource(dedupedData, new ObserverBridge(5, sink));
        workInfoLiveData = mapped;
        this.tasksFlow = StateHolder.wrap(
            FlowUtils.flowOf(new SyncTask[]{
                new SyncTask(TaskType.UPDATE_CHECK),
                new SyncTask(TaskType.TIME_RECEIVE),
                new SyncTask(TaskType.REMOVE_EXPIRED),
                new SyncTask(TaskType.TODAY_ROUTE),
                new SyncTask(TaskType.EASY_MERCH_ROUTE),
                new SyncTask(TaskType.PAYOUTS),
                new SyncTask(TaskType.MOBILE_MODELS),
                new SyncTask(TaskType.COURSES_DOWNLOAD),
            })
        );
        this.taskStateReader = new SharedFlowHolder(tasksFlow);
        this.workObserver = new TaskEventHandler(2, this);
        // observeForever has no lifecycle owner, so onCleared must remove this observer or it
        // keeps receiving updates after the view model is cleared.
        workInfoLiveData.observeForever(workObserver);
        // Uses KEEP, so building the view model does not restart a sync that is already queued.
        enqueueSync(false);
    }

    @Override
    public final void onCleared() {
        workInfoLiveData.removeObserver(workObserver);
    }

    /**
     * Does nothing while the sync is RUNNING. Otherwise it resets every task to PENDING with no
     * error, then enqueues. With REPLACE existing work under the same unique name is replaced.
     * With KEEP existing unfinished work is left as is.
     */
    public final void enqueueSync(boolean replaceExisting) {
        WorkInfoState currentState = (WorkInfoState) workInfoLiveData.getValue();
        // A null state, meaning no work is recorded yet, is treated as not running.
        WorkState status = currentState != null ? currentState.status : null;
        if (status == WorkState.RUNNING) return;

        StateBox tasks = tasksFlow;
        Iterable currentTasks = (Iterable) tasks.getValue();
        List resetTasks = new ArrayList(CollectionUtils.collectionSizeOrDefault(currentTasks, 10));
        for (Object item : currentTasks) {
            SyncTask task = (SyncTask)item;
            resetTasks.add(SyncTask.copy(task, SyncTaskStatus.PENDING, null));
        }
        tasks.update(null, resetTasks);

        RequestBuilder builder = new SyncRequestBuilder(SyncWorker.class);
        ((Set) builder.tags).add("sync_tasks");
        SyncRequest request = (SyncRequest) builder.build();
        WorkPolicy policy = replaceExisting ? WorkPolicy.REPLACE : WorkPolicy.KEEP;
        // The unique name allows at most one "global_sync" work at a time.
        workScheduler.enqueueUnique("global_sync", policy, request);

        Context ctx = FendavioApplication.appContext;
        AppComponent.getInstance().refresh();
    }

    public final void updateTaskState(
        TaskType type,
        SyncTaskStatus status,
        SyncTaskError error
    ) {
        StateBox tasks = tasksFlow;
        Iterable currentTasks = (List) tasks.getValue();
        List updated = new ArrayList(CollectionUtils.collectionSizeOrDefault(currentTasks, 10));
        for (Object item : currentTasks) {
            SyncTask task = (SyncTask)item;
            if (task.type == type) {
                // Only the task with the matching type is copied, and only when its status or
                // error differs. Other entries keep their identity.
                if (task.status != status || task.error != error) {
                    task = SyncTask.copy(task, status, error);
                }
            }
            updated.add(task);
        }
        // Publishes only when an element changed, compared by equals, so observers see no repeated
        // emission of equal lists.
        if (!updated.equals(currentTasks)) {
            tasks.update(null, updated);
        }
    }
}
