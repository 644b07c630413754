package unnamed;

import com.fendavio.app.tasks.TaskErrors;
import com.fendavio.app.tasks.TaskStatus;

import java.util.concurrent.LinkedBlockingQueue;

public final class RouteFetchTask {

    public final int type;
    public final SyncTask result;
    public final ReportSyncService dependencies;

    public RouteFetchTask(SyncTask result, int type) {
        this.type = type;
        switch (type) {
            default:
            case 0: {
                this.result = result;
                dependencies = AppComponent.getInstance().getContainer().reportSyncService;
                break;
            }
            case 1: {
                this.result = result;
                dependencies = AppComponent.getInstance().getContainer().reportSyncService;
                break;
            }
        }
    }

    public final SyncTask execute() {
        if (type == 0) {
            result.status = TaskStatus.RUNNING;
            Single selSingle = Single.combine(
                    EventBus.getInstance(),
                    dependencies.serverClient.api().todayEmRoute()
                            .transform(new ListMapper(6, dependencies.serverClient)),
                    new ClockRouteCounter(dependencies, 1)
            );
            DatabaseQueryFunction selector = new DatabaseQueryFunction(14);
            Mapper reader = new Mapper(18, selector);
            RequestResultCallback dumper = new RequestResultCallback(this, 0);
            Mapper mapDumper = new Mapper(19, dumper);
            RequestResultCallback closer = new RequestResultCallback(this, 1);
            Mapper mapCloser = new Mapper(20, closer);

            CallbackSubscriber cb = new CallbackSubscriber(mapDumper, mapCloser, Actions.EMPTY_ACTION);
            LinkedBlockingQueue lbq = new LinkedBlockingQueue<>();
            QueueDisposable con = new QueueDisposable(1, lbq);
            SubscriberUtils.attach(cb, con);
            try {
                MapSubscriber map = new MapSubscriber(con, reader);
                con.setUpstream((Cancellation) map.downstream);
                selSingle.subscribe(map);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                DelayUtils.reportFatal(ex);
                ErrorPlugins.onError(ex);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(ex);
                throw npe;
            }

            // Blocks and hands queued notifications to the callback until terminated
            while (!con.isDisposed()) {
                Object poll = lbq.poll();
                if (poll == null) {
                    try {
                        poll = lbq.take();
                    } catch (InterruptedException e) {
                        con.cancel();
                        cb.onError(e);
                        break;
                    }
                }
                if (con.isDisposed() || poll == QueueDisposable.SENTINEL) {
                    break;
                }
                if (poll == CompleteMarker.COMPLETE) {
                    cb.onComplete();
                    break;
                }
                if (poll instanceof ErrorNotification) {
                    cb.onError(((ErrorNotification) poll).error);
                    break;
                } else {
                    cb.onNext(poll);
                }
            }
        } else {
            result.status = TaskStatus.RUNNING;

            try {
                ZipArrayPublisher todayRoutes = dependencies.fetchTodayRoutes();
                EntryMapper todayMapper = new EntryMapper(20);
                MultiDispatchListener todayListener = new MultiDispatchListener(9, todayMapper);
                Chain todayChain = new Chain(todayRoutes, todayListener, 3);

                ServerClient client = dependencies.serverClient;
                ZipArrayPublisher revisions = Single.combine(EventBus.getInstance(), client.api().revisionRoute().transform(new ContentCommitListener(20, client)), new ClockRouteCounter(dependencies, 3));
                EntryMapper revisionMapper = new EntryMapper(19);
                MultiDispatchListener revisionListener = new MultiDispatchListener(8, revisionMapper);
                Chain revisionChain = new Chain(revisions, revisionListener, 3);

                Single combined = Single.combine(todayChain, revisionChain, new NoSuchElement(6));

                String revision = (String) combined.blockingGet();

                result.status = TaskStatus.OK;
                result.result = (String) revision;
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
