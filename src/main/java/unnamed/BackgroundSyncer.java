/*
 * Starts sync jobs on a supplied executor, backed by a database store built from the context and
 * name. syncTask and scheduleSync each submit a SyncJob with a different mode argument only after
 * Utils.isCurrentThreadMain passes; otherwise they return or create an already-finished result.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class BackgroundSyncer implements Initializable, Disposable {
    public final LazyDataStore dataStore;
    public final Set callbacks;
    public final Executor executor;
    public final SyncerCallback syncerCallback;
    public final Context context;

    public BackgroundSyncer(Context context, String str, Set callbacks, SyncerCallback syncerCallback, Executor executor) {
        this.dataStore = new LazyDataStore(new DatabaseConfig(context, 1, str));
        this.callbacks = callbacks;
        this.executor = executor;
        this.syncerCallback = syncerCallback;
        this.context = context;
    }

    public final TaskResult syncTask() {
        if (!Utils.isCurrentThreadMain(this.context)) {
            // When the check fails, the caller gets an already-finished result holding an empty
            // string.
            return TaskResults.forResult("");
        }
        return TaskResults.call(this.executor, new SyncJob(this, 0));
    }

    public final void scheduleSync() {
        // With no callbacks registered, the job is never submitted.
        if (this.callbacks.size() <= 0) {
            TaskResults.forResult(null);
            return;
        }
        if (!Utils.isCurrentThreadMain(this.context)) {
            TaskResults.forResult(null);
            return;
        }
        TaskResults.call(this.executor, new SyncJob(this, 1));
    }
}
