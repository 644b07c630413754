/*
 * Runs one of two route sync jobs, chosen by type, and marks the shared SyncTask as running while
 * it blocks the calling thread until the outcome is known. Type 0 pairs the EventBus source with
 * today's route from the API, saves it, and passes the outcome to two RequestResultCallback
 * instances that get this task. Every other type sums the counts from today's saved routes and the
 * revision routes, writing the sum as a string, or an error code, into the task.
 */
package unnamed;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.tasks.TaskErrors;
import com.fendavio.app.tasks.TaskStatus;

import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public final class RouteFetchTask {

    public final int type;
    public final SyncTask result;
    public final ReportSyncService dependencies;

    public RouteFetchTask(SyncTask result, int type) {
        this.type = type;
        // Any type other than 1 takes the default branch, and both branches set the same fields,
        // so the type only changes behaviour later in execute.
        switch (type) {
            default:
            case 0: {
                this.result = result;
                dependencies = FendavioApplication.getInstance().getAppServices().reportSyncService;
                break;
            }
            case 1: {
                this.result = result;
                dependencies = FendavioApplication.getInstance().getAppServices().reportSyncService;
                break;
            }
        }
    }

    public final SyncTask execute() {
        // Only type 0 takes this path; any other value, including one the constructor sent to its
        // default branch, runs the combined fetch below.
        if (type == 0) {
            result.status = TaskStatus.RUNNING;
            // The zip function's return value, the result of saveRoutes for the single-item list,
            // becomes the value the callbacks see.
            Single selSingle = Single.zip(
                    EventBus.getInstance(),
                    dependencies.apiClient.getApi().todayEmRoute()
                            .map(ServerClient::unwrap),
                    (clock, route) -> dependencies.saveRoutes(clock, Collections.singletonList(route))
            );
            // A not-found error counts as 0 reports; any other error stays an error.
            EntryMapper selector = new EntryMapper(19);
            MultiDispatchListener reader = new MultiDispatchListener(18, selector);
            // blockingSubscribe takes its success consumer first and its error consumer second, so
            // callback 0 gets the saved value and callback 1 gets any error the resume step lets
            // through.
            RequestResultCallback dumper = new RequestResultCallback(this, 0);
            Consumer mapDumper = dumper::invoke;
            RequestResultCallback closer = new RequestResultCallback(this, 1);
            Consumer mapCloser = closer::invoke;

            // Blocks and hands the result or the error to the callbacks until terminated
            selSingle.onErrorResumeNext(reader).toObservable().blockingSubscribe(mapDumper, mapCloser, () -> {
            });
        } else {
            result.status = TaskStatus.RUNNING;

            try {
                Single todayRoutes = dependencies.fetchTodayRoutes();
                EntryMapper todayMapper = new EntryMapper(20);
                MultiDispatchListener todayListener = new MultiDispatchListener(9, todayMapper);
                // With the resume step, a failure that the mapper turns into a value still lets
                // the zip below finish, rather than failing the whole count.
                Single todayChain = todayRoutes.onErrorResumeNext(todayListener);

                ServerClient client = dependencies.apiClient;
                Single revisions = Single.zip(EventBus.getInstance(), client.getApi().revisionRoute().map(ServerClient::unwrap), (clock, routes) -> dependencies.saveRoutes(clock, routes));
                EntryMapper revisionMapper = new EntryMapper(19);
                MultiDispatchListener revisionListener = new MultiDispatchListener(8, revisionMapper);
                Single revisionChain = revisions.onErrorResumeNext(revisionListener);

                // The row shows how many reports today's and the revision routes brought.
                Single combined = Single.zip(todayChain, revisionChain, (today, revision) -> String.valueOf((Integer) today + (Integer) revision));

                // blockingGet rethrows any error that neither resume step absorbed, which sends
                // control to the catch block and leaves no result value set.
                String revision = (String) combined.blockingGet();

                result.status = TaskStatus.OK;
                result.result = revision;
                // The success path returns here; the error path falls through to the shared return
                // at the end.
                return result;
            } catch (Throwable e) {
                e.printStackTrace();
                result.status = TaskStatus.ERROR;
                result.error = TaskErrors.getErrorCode(e);
            }
        }
        return result;
    }
}
