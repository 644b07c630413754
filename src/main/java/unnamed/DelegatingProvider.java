package unnamed;

/**
 * A worker's factory binding: kind names the worker AppWorkerFactory builds (0 BearingWorker, 1
 * NotificationWorker, 2 SyncWorker), and source is the binding that made it, whose owner is the
 * AppComponent2 the worker's dependencies come from.
 */
public final class DelegatingProvider {
    public final DependencyProvider2 source;
    public final int kind;

    public DelegatingProvider(DependencyProvider2 source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
