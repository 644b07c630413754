/*
 * Coordinates one sync run. sync clears the previous run's state, checks for a network connection,
 * then submits a fixed set of tasks to the shared TaskDispatcher, recording each in taskMap under
 * its URI string. Tasks report progress as events on the default EventBus; the @Subscribe handlers
 * find the URI in taskMap, update its TaskInfo and forward a Bundle to any connected Handler.
 * Completion and success are worked out on demand from task statuses, and once no task is pending,
 * any database purge that a remote command requested runs.
 */
package com.fendavio.app.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.events.InstallOnDemandEvent;
import com.fendavio.app.events.RemoveAllDataEvent;
import com.fendavio.app.events.TaskFailedEvent;
import com.fendavio.app.events.TaskStartedEvent;
import com.fendavio.app.events.TaskSucceededEvent;
import com.fendavio.app.events.UpdateDownloadFailedEvent;
import com.fendavio.app.events.UpdateDownloadedEvent;
import com.fendavio.app.events.UpdateFoundEvent;
import com.fendavio.app.events.UserUnauthorizedEvent;
import com.fendavio.dao.Update;
import com.fendavio.domain.services.DeviceService;
import com.fendavio.domain.services.UpdateService;
import com.fendavio.utils.CrashlyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Makes sure data syncs with the server.
 * <p>
 * Manages parallel sync tasks. Tells whether sync is running, complete,
 * succeeded.
 */
public class SyncManager {
    /**
     * Bundle keys and values sent to the Handler: TAG_KEY picks the message type (VAR_TASK or
     * VAR_CLEAR), task messages add TAG_ACTION (VAR_ADD or VAR_UPDATE) and TAG_URI, and update
     * messages also carry TAG_RESULT.
     */
    public static final String TAG_KEY = "key";
    public static final String TAG_ACTION = "action";
    public static final String TAG_URI = "uri";
    public static final String TAG_RESULT = "result";
    public static final String VAR_TASK = "task";
    public static final String VAR_UPDATE = "update";
    public static final String VAR_ADD = "add";
    public static final String VAR_CLEAR = "clear";
    private static SyncManager syncManager = null;
    private final UpdateService mUpdateService;
    private final DeviceService mDeviceService;
    private final TaskDispatcher mTaskDispatcher;
    private final String TAG = "SyncManager";
    /**
     * Tasks of the current run keyed by URI string; the key is also the duplicate guard, so a URI
     * submitted twice in one run is enqueued only once. The synchronized methods lock this
     * instance while reading or changing it.
     */
    private final HashMap<String, TaskInfo> taskMap;
    /**
     * Set only by sync; downloadCourses and the event handlers pass it to submitTask, which calls
     * getApplicationContext on it, so they rely on sync having run first.
     */
    private Context ctx;
    /**
     * Optional receiver for status Bundles; while it is null, signals are dropped.
     */
    private Handler handler;
    /**
     * Per-run flags, replaced with a fresh instance by clearTaskInfo at the start of each sync.
     */
    private SyncStatus syncStatus = new SyncStatus();

    private SyncManager() {
        taskMap = new HashMap<>();
        mUpdateService = FendavioApplication.getSelf().getServices().getUpdateService();
        mDeviceService = FendavioApplication.getSelf().getServices().getDeviceService();
        mTaskDispatcher = TaskDispatcher.getInstance();
        // Registering in the constructor means the handlers receive task events as soon as the
        // singleton exists, on whichever thread posts them, since @Subscribe without a thread mode
        // delivers on the posting thread.
        EventBus.getDefault().register(this);
    }

    public static synchronized SyncManager getInstance() {
        if (syncManager == null) syncManager = new SyncManager();
        return syncManager;
    }

    public void sync(Context context, Uri todayRouteUri) {
        try {
            // The application context is kept rather than the caller's, so the long-lived
            // singleton does not hold an Activity.
            ctx = context.getApplicationContext();

            // State is cleared before the network check, so with no connection the previous run's
            // tasks are forgotten and hasTasks returns false.
            clearTaskInfo();

            if (!mDeviceService.hasNetworkConnection()) {
                Toast.makeText(context, context.getText(R.string.text_internet_req), Toast.LENGTH_SHORT).show();
                return;
            }

            // These fixed URIs are the task identities; events must carry exactly the same URI to
            // be matched in doSignalEvent.
            submitTask(context, Uri.parse("/time/"), TaskKind.TIME_RECEIVE);
            submitTask(context, Uri.parse("/remote/command/"), TaskKind.REMOTE_COMMAND);
            submitTask(context, Uri.parse("/update/check/"), TaskKind.UPDATE_CHECK);
            submitTask(context, todayRouteUri, TaskKind.TODAY_ROUTE);
            downloadCourses();
            submitTask(context, Uri.parse("/expired/"), TaskKind.REMOVE_EXPIRED);

            // Worker threads may already have reported by now, so status is rescanned after
            // submission; if nothing is pending, post-sync work runs here.
            onTasksStatusChanged();
        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failure partway leaves the tasks
            // submitted before it queued or running.
            CrashlyticsUtils.logException(e);
            Log.d(TAG, "doSync", e);
        }
    }

    public void reset() {
        clearTaskInfo();
    }

    public void connectHandler(Handler h) {
        handler = h;
    }

    public void disconnectHandler(Handler h) {
        if (handler != null && handler.equals(h)) {
            handler = null;
        }
    }

    /**
     * Returns (complete, succeeded): complete when no task is PENDING or RUNNING, succeeded when
     * complete and no task is ERROR. Example: statuses OK, ERROR, OK give (true, false), while a
     * single RUNNING task gives (false, false) whatever the errors. An empty map gives (true,
     * true).
     */
    public synchronized Pair<Boolean, Boolean> getCompletionInfo() {
        final ArrayList<String> keys = new ArrayList<>(taskMap.keySet());
        int waitCount = 0;
        int errorCount = 0;

        for (String key : keys) {
            final TaskInfo taskInfo = taskMap.get(key);
            if (taskInfo != null) {
                final TaskStatus status = taskInfo.getStatus();
                if (status == TaskStatus.PENDING || status == TaskStatus.RUNNING) {
                    waitCount++;
                } else if (status == TaskStatus.ERROR) {
                    errorCount++;
                }
            }
        }

        if (waitCount == 0) {
            return new Pair<>(true, (errorCount == 0));
        } else {
            return new Pair<>(false, false);
        }
    }

    public boolean hasTasks() {
        return taskMap.size() > 0;
    }

    public boolean isComplete() {
        return getCompletionInfo().first;
    }

    public boolean isSucceeded() {
        return getCompletionInfo().second;
    }

    public boolean isAuthError() {
        return syncStatus.isAuthError;
    }

    /**
     * An empty map counts as complete, so the isEmpty check keeps a run with no tasks from
     * reporting as running, and isRunning is false before any sync.
     */
    public boolean isRunning() {
        final boolean isComplete = getCompletionInfo().first;
        return !taskMap.isEmpty() && !isComplete;
    }

    public synchronized TaskInfo getTaskInfo(String uri) {
        return taskMap.containsKey(uri) ? taskMap.get(uri) : null;
    }

    /**
     * Returns a new list sorted by ascending priority value; ties keep the iteration order of the
     * HashMap, which is unspecified.
     */
    public synchronized List<TaskInfo> getTaskInfos() {
        final List<TaskInfo> tasks = new ArrayList<>();
        for (String strUri : taskMap.keySet()) {
            tasks.add(taskMap.get(strUri));
        }
        return tasks.stream()
                .sorted((taskInfo, t1) -> taskInfo.getPriority() > t1.getPriority() ? 1
                        : (taskInfo.getPriority() < t1.getPriority() ? -1 : 0))
                .collect(Collectors.toList());
    }

    /**
     * Builds the runnable for the kind, records a PENDING TaskInfo and then enqueues it. A URI
     * already in taskMap returns before anything is built, so the first submission wins.
     * taskParams may be null for most kinds, but UPDATE_DOWNLOAD reads package_name from it.
     */
    private void submitTask(Context context, Uri taskUri, TaskKind taskKind, Bundle taskParams) {

        if (taskMap.containsKey(taskUri.toString())) return;

        Context ctx = context.getApplicationContext();

        PriorityRunnable task = null;
        switch (taskKind) {
            case TIME_RECEIVE:
                task = new TimeReceiveTask(ctx, taskUri);
                break;
            case REMOTE_COMMAND:
                task = new RemoteCommandTask(taskUri);
                break;
            case UPDATE_CHECK:
                task = new UpdateCheckTask(taskUri, taskParams);
                break;
            case UPDATE_DOWNLOAD:
                task = new UpdateDownloadTask(ctx, taskUri, new Update(taskParams.getString("package_name")));
                break;
            case TODAY_ROUTE:
                task = new TodayRouteTask(taskUri);
                break;
            case COURSES_DOWNLOAD:
                task = new CoursesDownloadTask(taskUri);
                break;
            case REMOVE_EXPIRED:
                task = new StaleDataRemoveTask(ctx,taskUri);
                break;
            // Kinds without a case, such as UNDEFINED, leave task null, so nothing is recorded or
            // enqueued.
            default:
                Log.e(TAG, String.format("submitTask, UnknownTaskKind:'%s'", taskKind.toString()));
        }

        if (task != null) {
            // The record is stored before enqueueing so that the start event, posted from a worker
            // thread, finds its entry.
            final TaskInfo taskInfo = new TaskInfo(taskUri, taskKind, TaskStatus.PENDING, task.getPriority(),null);
            if (addTaskInfo(taskInfo)) {
                mTaskDispatcher.enqueue(task);
                Log.d(TAG, String.format("enqueued: '%s', kind: [%s]", taskUri, taskKind.toString()));
            }
        }
    }

    public void submitTask(Context context, Uri taskUri, TaskKind taskKind) {
        submitTask(context, taskUri, taskKind, null);
    }

    /**
     * Scans every task: an UNAUTHORIZED status code sets the auth flag, and when no task is
     * PENDING the post-sync work runs. Only PENDING counts as waiting here, unlike
     * getCompletionInfo, so this can fire while tasks are still RUNNING.
     */
    synchronized private void onTasksStatusChanged() {
        int waitCount = 0;
        int errorCount = 0;

        for (String key : taskMap.keySet()) {
            final TaskInfo taskInfo = taskMap.get(key);
            if (taskInfo != null) {
                final TaskStatus status = taskInfo.getStatus();
                final TaskStatusCode taskErrorCode = taskInfo.getStatusCode();
                if (status == TaskStatus.PENDING) {
                    waitCount++;
                } else if (status == TaskStatus.ERROR) {
                    errorCount++;
                }

                if (taskErrorCode == TaskStatusCode.UNAUTHORIZED) {
                    syncStatus.isAuthError = true;
                }

            }
        }

        boolean tasksComplete = (waitCount == 0);
        if (tasksComplete) {
            doRunPostSyncTasks();
        }
    }


    private void downloadCourses() {
        submitTask(ctx, Uri.parse("/courses/download/"), TaskKind.COURSES_DOWNLOAD);
    }

    /**
     * Returns false for a duplicate URI, so submitTask enqueues only when this call adds the
     * entry; the add signal is sent while the lock is held.
     */
    private synchronized boolean addTaskInfo(TaskInfo taskInfo) {
        String uri = taskInfo.getUri().toString();
        if (!taskMap.containsKey(uri)) {
            taskMap.put(uri, taskInfo);
            signalTaskAdded(uri);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets the flags, forgets all tasks and tells the Handler to clear. Tasks already queued or
     * running still post events, and those whose URI is not resubmitted only reach the not-found
     * log in doSignalEvent.
     */
    private synchronized void clearTaskInfo() {
        syncStatus = new SyncStatus();
        taskMap.clear();
        signalClear();
    }

    private void printAllTasks() {
        for (String key : taskMap.keySet()) {
            final TaskInfo taskInfo = taskMap.get(key);
            if (taskInfo != null) {
                final TaskStatus status = taskInfo.getStatus();
                final TaskStatusCode code = taskInfo.getStatusCode();
                Log.d(TAG, String.format("TASK: %s, %s, %s", taskInfo.getUri().toString(), status.toLocString(ctx), code.toString()));

            }
        }

    }

    /**
     * Runs DbPurgeTask synchronously on the calling thread, which can be the thread that posted a
     * task event, and then clears the flag so one request purges once.
     */
    private void doRunPostSyncTasks() {
        if (syncStatus.isPurgeDbNeeded) {
            final DbPurgeTask task = new DbPurgeTask();
            task.run();
            syncStatus.isPurgeDbNeeded = false;
        }
    }

    private void signalClear() {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_KEY, VAR_CLEAR);
        doSendBundle(bundle);
    }

    private void signalTaskAdded(String uri) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_KEY, VAR_TASK);
        bundle.putString(TAG_ACTION, VAR_ADD);
        bundle.putString(TAG_URI, uri);
        doSendBundle(bundle);
    }

    /**
     * Looks up the status for logging; doSignalEvent has just confirmed the URI is present.
     */
    private void signalTaskUpdated(String uri, String result) {

        Log.d(TAG, getTaskInfo(uri).getStatus().toString());
        Log.d(TAG, uri);

        final Bundle bundle = new Bundle();
        bundle.putString(TAG_KEY, VAR_TASK);
        bundle.putString(TAG_ACTION, VAR_UPDATE);
        bundle.putString(TAG_URI, uri);
        bundle.putString(TAG_RESULT, result);
        doSendBundle(bundle);
    }

    /**
     * Message.obtain reuses a pooled message. The handler field is read once into a local, so a
     * concurrent disconnect cannot null it between the check and the send.
     */
    private void doSendBundle(Bundle bundle) {
        final Message message = Message.obtain();
        if (message != null) {
            message.setData(bundle);
            final Handler h = handler;
            if (h != null) {
                h.sendMessage(message);
            }
        }
    }

    @Subscribe
    public void handleTaskStarted(TaskStartedEvent taskStartedEvent) {
        // A start event moves the task from PENDING to RUNNING.
        doSignalEvent(taskStartedEvent.getUri(), TaskStatus.RUNNING, TaskStatusCode.UNDEFINED, TaskErrorCode.UNDEFINED, null);
    }

    @Subscribe
    public void handleTaskSucceeded(TaskSucceededEvent taskSucceededEvent) {
        doSignalEvent(taskSucceededEvent.getUri(), TaskStatus.OK, TaskStatusCode.UNDEFINED, TaskErrorCode.UNDEFINED,
                taskSucceededEvent.getResult());
    }

    @Subscribe
    public void handleTaskFailed(TaskFailedEvent taskFailedEvent) {
        // The failure code goes into the error field and the status code stays UNDEFINED; auth
        // failures are flagged by handleUserUnauthorized, which TaskErrors posts before this
        // event.
        doSignalEvent(taskFailedEvent.getUri(), TaskStatus.ERROR, TaskStatusCode.UNDEFINED, taskFailedEvent.getCode(), null);
    }

    @Subscribe
    public void handleCommandRemoveAll(RemoveAllDataEvent removeAllDataEvent) {
        // Only sets the flag; the purge runs later in doRunPostSyncTasks once nothing is pending,
        // and a new sync replaces SyncStatus, discarding a request not yet acted on.
        syncStatus.isPurgeDbNeeded = true;
    }

    @Subscribe
    public void handleCommandInstallOnDemand(InstallOnDemandEvent installOnDemandEvent) {
        Bundle bundle = new Bundle();
        bundle.putString("build_type", installOnDemandEvent.getBuildType());
        // A random suffix gives each request a new URI, so the duplicate check does not suppress
        // repeated requests.
        Uri uri = Uri.parse("/server/updates/" + UUID.randomUUID().toString());
        submitTask(ctx, uri, TaskKind.UPDATE_CHECK, bundle);
    }

    @Subscribe
    public void handleUpdateFound(UpdateFoundEvent updateFoundEvent) {
        Log.d(TAG, String.format("UpdateFoundEvent: %s", updateFoundEvent.getUpdate().getPackageName()));

        // download the update unless it is already downloaded
        Update update = updateFoundEvent.getUpdate();
        // An update that is already downloaded skips the task and goes straight to the downloaded
        // event, which marks it as the pending update.
        if (!mUpdateService.isDownloaded(update)) {
            Bundle bundle = new Bundle();
            bundle.putString("package_name", update.getPackageName());
            // Keyed by package name, so a package is downloaded at most once per sync run.
            Uri uri = Uri.parse("/server/updates/download/" + update.getPackageName());
            submitTask(ctx, uri, TaskKind.UPDATE_DOWNLOAD, bundle);
        } else {
            EventBus.getDefault().post(new UpdateDownloadedEvent(update));
        }
    }

    @Subscribe
    public void handleUpdateDownloaded(UpdateDownloadedEvent event) {
        Log.d(TAG, String.format("handleUpdateDownloaded: %s", event.getUpdate().getPackageName()));
        mUpdateService.setPendingUpdate(event.getUpdate());
        // Reported against /server/updates/; an entry exists only if a task with exactly that URI
        // was submitted this run, otherwise doSignalEvent just logs EVENT_NOT_FOUND.
        onUpdateEvent(TaskStatus.OK, TaskStatusCode.UPDATE_READY);
    }

    @Subscribe
    public void handleUpdateDownloadFailed(UpdateDownloadFailedEvent event) {
        Log.d(TAG, String.format("handleUpdateDownloadFailed: %s", event.getUpdate().getPackageName()));
        // On failure both the stored update and the pending marker are dropped, so a later check
        // starts from scratch.
        mUpdateService.remove(event.getUpdate());
        mUpdateService.removePendingUpdate();
    }

    @Subscribe
    public void handleUserUnauthorized(UserUnauthorizedEvent event) {
        // flag the auth error for this sync
        syncStatus.isAuthError = true;
    }

    private void onUpdateEvent(TaskStatus taskStatus, TaskStatusCode taskStatusCode) {
        doSignalEvent(Uri.parse("/server/updates/"), taskStatus, taskStatusCode, TaskErrorCode.UNDEFINED, null);
    }

    /**
     * Updates the entry in place, rescans completion and notifies the Handler, all under the lock.
     * Events for URIs not in the current run, such as those from before a reset, are only logged.
     */
    private synchronized void doSignalEvent(Uri uri, TaskStatus taskStatus, TaskStatusCode taskStatusCode, TaskErrorCode errorCode, String result) {
        TaskInfo taskInfo = taskMap.get(uri.toString());
        if (taskInfo != null) {
            taskInfo.setStatus(taskStatus);
            taskInfo.setStatusCode(taskStatusCode);
            taskInfo.setError(errorCode);
            onTasksStatusChanged();
            signalTaskUpdated(uri.toString(),result);
        } else {
            Log.e(TAG, String.format("EVENT_NOT_FOUND %s", uri.toString()));
        }
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones before the dispatcher installs a
     * new executor; this run's state is then cleared.
     */
    public void stop() {
        mTaskDispatcher.stop();
        reset();
    }

    /**
     * Flags for one sync run; both start false and are set by event handlers or the status scan.
     */
    private class SyncStatus {
        boolean isPurgeDbNeeded = false;
        boolean isAuthError = false;
    }

}
