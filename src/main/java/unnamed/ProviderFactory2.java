/*
 * Combines several unrelated roles in one class: the final kind field picks the branch each shared
 * method runs, and the three Object fields holder, first and second hold whatever that role needs.
 * Kind 0 wires a graph of wrapped providers. get builds a tracker, feedback session or update
 * loader for kinds 1 to 3 and otherwise picks an install manager. onUploadResponse handles kinds
 * 11 and 14 and queue uploads. Other instances throttle telemetry, index serialized records by
 * key, or keep a defaults snapshot with a list of copies. Each constructor fixes kind and field
 * layout, and the casts in every method assume that layout.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.SystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** Shared implementation for several roles; {@code kind} selects what each method does. */
public final class ProviderFactory2 implements InstanceProvider, ServiceCall, CompleteListener, LogSink, UploadCallback {

    public static ProviderFactory2 instance;
    /**
     * Set once by the constructor and read by get, onUploadResponse and clone to decide what
     * holder, first and second contain.
     */
    public final int kind;
    /**
     * The meaning of holder, first and second depends on which constructor set them; the
     * constructors below give each layout.
     */
    public Object holder;
    public Object first;
    public final Object second;

    /**
     * Builds the kind 0 graph, wrapping most providers with CachedProvider.wrap. Two
     * DeferredProvider placeholders let providers created early depend on the manager and
     * coordinator providers built later. first ends as the registry provider and second as the
     * final aggregate.
     */
    public ProviderFactory2(AppContextHolder contextHolder) {
        this.kind = 0;
        this.holder = contextHolder;
        IndexedProvider contextProvider = new IndexedProvider(8, contextHolder);
        InstanceProvider moduleProvider = CachedProvider.wrap(new IndexedFactory(5, contextProvider));
        InstanceProvider registryProvider = CachedProvider.wrap(new ContextualProvider(contextProvider, moduleProvider, 1));
        this.first = registryProvider;
        InstanceProvider stateProvider = CachedProvider.wrap(StateProvider.INSTANCE);
        InstanceProvider managerProvider = CachedProvider.wrap(new ContextualProvider(contextProvider, stateProvider, 0));
        InstanceProvider keyedProvider = CachedProvider.wrap(new WrappingProvider(8, contextProvider));
        // Placeholder handed to the status source, assembly, bundle, feedback, listener, aggregate
        // and coordinator providers before the manager provider exists; it is filled further down.
        DeferredProvider managerDelegate = new DeferredProvider(0);
        InstanceProvider executorProvider = CachedProvider.wrap(ExecutorProvider.INSTANCE);
        InstanceProvider statusSourceProvider = CachedProvider.wrap(
                new AssemblyProvider(registryProvider, managerDelegate, stateProvider, executorProvider, 21));
        // Second placeholder, needed because the coordinator provider depends on the aggregate,
        // which depends on the assembly built just below.
        DeferredProvider coordinatorDelegate = new DeferredProvider(0);
        InstanceProvider assemblyProvider = CachedProvider.wrap(
                new AssemblyProvider(registryProvider, managerDelegate, coordinatorDelegate, stateProvider, 20));
        InstanceProvider wrappingProvider = CachedProvider.wrap(new WrappingProvider(7, registryProvider));
        InstanceProvider indexedProvider = CachedProvider.wrap(new IndexedProvider(6, registryProvider));
        InstanceProvider bundleProvider = CachedProvider.wrap(new BundleProvider(
                registryProvider, managerDelegate, statusSourceProvider, executorProvider, stateProvider, 21));
        InstanceProvider feedbackServiceProvider = CachedProvider.wrap(FeedbackServiceProvider.INSTANCE);
        InstanceProvider feedbackSessionProvider = CachedProvider.wrap(
                new ProviderFactory2(registryProvider, managerDelegate, feedbackServiceProvider));
        InstanceProvider statusListenerProvider = CachedProvider.wrap(new ForwardingProvider(3, managerDelegate));
        InstanceProvider statusTrackerProvider = CachedProvider.wrap(
                new ProviderFactory2(statusSourceProvider, registryProvider, statusListenerProvider, 1));
        InstanceProvider aggregateProvider = CachedProvider.wrap(new AggregateProvider(
                statusSourceProvider, managerDelegate, assemblyProvider, wrappingProvider, indexedProvider,
                bundleProvider, feedbackSessionProvider, statusTrackerProvider, 3));
        InstanceProvider handlerProvider = CachedProvider.wrap(HandlerProvider.INSTANCE);
        InstanceProvider clockProvider = CachedProvider.wrap(ClockProvider.INSTANCE);
        InstanceProvider coordinatorProvider = CachedProvider.wrap(new CoordinatorProvider(
                contextProvider, statusSourceProvider, aggregateProvider, managerDelegate, stateProvider,
                handlerProvider, feedbackServiceProvider, executorProvider, clockProvider));
        // A placeholder may be set only once; if it already has a delegate, this branch ends by
        // throwing.
        if (coordinatorDelegate.delegate != null) {
            Failures.illegalState();
            throw null;
        }
        coordinatorDelegate.delegate = coordinatorProvider;
        InstanceProvider localTestingProvider = CachedProvider.wrap(new LocalTestingProvider(
                keyedProvider, coordinatorDelegate, stateProvider, contextProvider, moduleProvider, executorProvider));
        // The Object casts select the Object constructor, so holder gets the context provider.
        // Kind 4 falls to the default branch of get, which picks between the normal and local
        // testing manager providers at call time.
        InstanceProvider selectedManagerProvider = CachedProvider.wrap(
                new ProviderFactory2((Object) contextProvider, (Object) managerProvider, (Object) localTestingProvider, 4));
        if (managerDelegate.delegate != null) {
            Failures.illegalState();
            throw null;
        }
        managerDelegate.delegate = selectedManagerProvider;
        InstanceProvider sourceProvider = CachedProvider.wrap(new IndexedSource(7, contextProvider));
        // Built last, after both placeholders have been filled.
        this.second = CachedProvider.wrap(new AggregateProvider(
                registryProvider, managerDelegate, coordinatorDelegate, sourceProvider, statusSourceProvider,
                stateProvider, handlerProvider, executorProvider, 4));
    }

    /**
     * Joins the strings supplied by first and second into a path ending in .pb; for example
     * "/data/x" and "cfg" give /data/x/cfg.pb.
     */
    public File getCacheFile() {
        String text = (String) ((ValueSupplier) this.first).get();
        String file = (String) ((ValueSupplier) this.second).get();
        return new File(text + '/' + file + ".pb");
    }

    /**
     * Writes first as a string, then a callback built from holder and second, into a parcel from
     * the client's service stub, and sends it as transaction code 28.
     */
    @Override
    public void accept(Object object0, Object object1) {
        TaskSource taskSource = (TaskSource) object1;
        BaseStub stub = (ServiceStub) ((RemoteClient) object0).getService();
        CallbackStub callback = new CallbackStub((WebRequestService) this.holder, (ResultHolder) this.second);
        String name = (String) this.first;
        Parcel parcel = stub.obtainData();
        parcel.writeString(name);
        ParcelWriter.writeStrongInterface(parcel, callback);
        stub.transact(28, parcel);
    }

    /**
     * Cases 1 to 3 read every dependency from its provider at call time and construct a new object
     * on each call.
     */
    @Override
    public Object get() {
        Object second = this.second;
        switch(this.kind) {
            case 1: {
                Object source = ((InstanceProvider) this.first).get();
                Object registry = ((InstanceProvider) second).get();
                Object listener = ((InstanceProvider) this.holder).get();
                return new StatusTracker((StatusSource) source, (SplitRegistry) registry, (StatusListener) listener);
            }
            case 2: {
                Object registry = ((InstanceProvider) this.first).get();
                CachedProvider lazyManager = CachedProvider.lazy((DeferredProvider) this.holder);
                BetaFeedbackService feedbackService = (BetaFeedbackService) ((InstanceProvider) second).get();
                return new FeedbackSession((SplitRegistry) registry, lazyManager, feedbackService);
            }
            case 3: {
                Object builder = ((InstanceProvider) this.first).get();
                InstallMonitor monitor = (InstallMonitor) ((InstanceProvider) second).get();
                Context context = (Context) ((ContextModule) ((IndexedFactory) this.holder).value).context;
                return new UpdateInfoLoader((AppUpdateInfoBuilder) builder, context);
            }
            default: {
                // The manifest meta-data key local_testing_dir decides the branch. The flag 128 is
                // PackageManager.GET_META_DATA, without which metaData is not filled. A missing
                // package, missing meta-data or missing key all leave the directory null and
                // select the default manager.
                Context context = ((AppContextHolder) ((IndexedProvider) this.holder).value).context;
                CachedProvider defaultManager = CachedProvider.lazy((InstanceProvider) this.first);
                CachedProvider localTestingManager = CachedProvider.lazy((InstanceProvider) second);
                String localTestingDir;
                try {
                    BaseBundle metaData = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), 128).metaData;
                    localTestingDir = metaData == null ? null : metaData.getString("local_testing_dir");
                } catch (PackageManager.NameNotFoundException e) {
                    localTestingDir = null;
                }
                // Only the chosen provider's get is called here.
                InstallManager manager = (InstallManager) (localTestingDir == null
                        ? defaultManager.get() : localTestingManager.get());
                Objects2.checkNotNull(manager);
                return manager;
            }
        }
    }

    /**
     * Stores the serialized record under name in first, and under every key of keys in second,
     * merging the bytes into any existing entry with the same name. On the first call with a
     * non-empty key set, the AtomicBoolean in holder flips once, and only that call puts a hook at
     * the front of the shared HookRegistry list.
     */
    public void recordEntry(ProtoRecord record, Set keys, String name) {
        if (!keys.isEmpty() && !((AtomicBoolean) this.holder).getAndSet(true)) {
            // Double-checked creation of the registry singleton; the class lock is taken only
            // while it is still null.
            if (HookRegistry.instance == null) {
                synchronized (HookRegistry.class) {
                    if (HookRegistry.instance == null) {
                        HookRegistry.instance = new HookRegistry(0);
                    }
                }
            }
            HookRegistry registry = HookRegistry.instance;
            IndexedHook hook = new IndexedHook(24);
            ((CopyOnWriteArrayList) registry.hooks).add(0, hook);
        }
        // Serialized once and reused for the name entry and for every key. ByteMergeFunction
        // combines the bytes with whatever name already maps to.
        byte[] bytes = record.serialize();
        ((ConcurrentHashMap) this.first).compute(name, new ByteMergeFunction(bytes));
        // Each key maps to one entry or to an array of entries kept sorted by name.
        outer:
        for (String key : (Set<String>) keys) {
            // putIfAbsent returns null when the key was new; the single entry it stored is then
            // the whole result and the key is done.
            AtomicReference reference = (AtomicReference) ((ConcurrentHashMap) this.second)
                    .putIfAbsent(key, new AtomicReference<>(new KeyedBytes(name, bytes)));
            if (reference != null) {
                while (true) {
                    Object current = reference.get();
                    KeyedBytes[] updated;
                    if (current instanceof KeyedBytes) {
                        KeyedBytes entry = (KeyedBytes) current;
                        // Same name: the bytes merge into the existing entry in place and the
                        // reference keeps its value, so no swap is needed.
                        if (name.equals(entry.key)) {
                            entry.merge(bytes);
                            break;
                        }
                        KeyedBytes added = new KeyedBytes(name, bytes);
                        // Two different names become a two-element array ordered by name; for
                        // example, existing "b" and new "a" give [a, b].
                        if (name.compareTo(entry.key) < 0) {
                            updated = new KeyedBytes[]{added, entry};
                        } else {
                            updated = new KeyedBytes[]{entry, added};
                        }
                    } else {
                        KeyedBytes[] entries = (KeyedBytes[]) current;
                        // A miss returns minus the insertion point minus one, so ~index recovers
                        // the point. For entries [a, c] and name b, index is -2, insertAt 1 and
                        // tail 1, and the copies leave a at 0, c at 2 and b at 1.
                        int index = Arrays.binarySearch(entries, name);
                        if (index >= 0) {
                            entries[index].merge(bytes);
                            break;
                        }
                        int insertAt = ~index;
                        int length = entries.length;
                        int newLength = length + 1;
                        int tail = length - insertAt;
                        // When the name sorts last, tail is 0 and copyOf already leaves the new
                        // last slot empty for it.
                        if (tail == 0) {
                            updated = Arrays.copyOf(entries, newLength);
                        } else {
                            updated = new KeyedBytes[newLength];
                            System.arraycopy(entries, 0, updated, 0, insertAt);
                            System.arraycopy(entries, insertAt, updated, insertAt + 1, tail);
                        }
                        updated[insertAt] = new KeyedBytes(name, bytes);
                    }
                    // The new value is published only if the reference still holds the value it
                    // was built from. Once another thread has replaced it, control returns to the
                    // enclosing while, which rereads and rebuilds so a concurrent addition is not
                    // lost.
                    do {
                        if (reference.compareAndSet(current, updated)) {
                            continue outer;
                        }
                    } while (reference.get() == current);
                }
            }
        }
    }

    /** Sends API call telemetry at most once every 30 minutes. */
    public synchronized void recordApiCallTelemetry(int status, int detail, long startMillis, long endMillis) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes. -1 in
        // second means nothing has been sent yet; otherwise a send needs more than 1800000 ms, or
        // 30 minutes, since the stored time. The new time goes to the listener on the send task
        // and is not stored here.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong lastLogged = (AtomicLong) this.second;
        if (lastLogged.get() == -1L || elapsedRealtime - lastLogged.get() > 1800000L) {
            PendingTask task = ((TelemetryClient) this.first).log(new TelemetryBatch(0, Arrays.asList(
                    new ClientConfigParcel[]{new ClientConfigParcel(36301, status, 0, startMillis, endMillis, null, null, 0, detail)})));
            TelemetryTimestampUpdater listener = new TelemetryTimestampUpdater(this, elapsedRealtime);
            task.addListener(InlineExecutor.INSTANCE, listener);
        }
    }

    @Override
    public void onUploadResponse(String requestKey, int status, Throwable throwable, byte[] body, Map headers) {
        switch(this.kind) {
            case 11: {
                UploadScheduler scheduler = (UploadScheduler) this.holder;
                scheduler.checkOnWorkerThread();
                QueuedBatch batch = (QueuedBatch) this.second;
                UploadResult result;
                // 304 counts as success here alongside 200 and 204, but any throwable makes the
                // upload a failure whatever the status.
                if ((status == 200 || status == 204 || status == 304) && throwable == null) {
                    EventLogger logger = ((MeasurementHost) scheduler.host).logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.verbose.logValue("[sgtm] Upload succeeded for row_id", batch.rowId);
                    result = UploadResult.SUCCESS;
                } else {
                    EventLogger logger = ((MeasurementHost) scheduler.host).logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.warning.logDetails("[sgtm] Upload failed for row_id. response, exception",
                            batch.rowId, status, throwable);
                    // A failure becomes BACKOFF only if its status text appears in the
                    // comma-separated flag value; for example, with "429,503" a 503 backs off and
                    // a 500 is FAILURE.
                    if (Arrays.asList(((String) ConfigFlags.backoffStatusCodes.get(null)).split(","))
                            .contains(String.valueOf(status))) {
                        result = UploadResult.BACKOFF;
                    } else {
                        result = UploadResult.FAILURE;
                    }
                }
                AtomicReference reference = (AtomicReference) this.first;
                StorageService storage = ((MeasurementHost) scheduler.host).storageService();
                long rowId = batch.rowId;
                int code = result.code;
                // The outcome code is queued to the storage service with the row id and batch key
                // before any waiter is released.
                UploadStatus uploadStatus = new UploadStatus(rowId, batch.batchKey, code);
                storage.checkOnWorkerThread();
                storage.ensureInitialized();
                CallContext callContext = storage.createCallContext(true);
                storage.runOnService(new ServiceTask(storage, callContext, uploadStatus, 15, false));
                EventLogger logger = ((MeasurementHost) scheduler.host).logger;
                MeasurementHost.checkInitialized(logger);
                logger.verbose.logValues("[sgtm] Updated status for row_id", rowId, result);
                // Set and notifyAll under the reference's own monitor, so a thread waiting on it
                // wakes and sees the result; notifyAll outside that monitor would throw
                // IllegalMonitorStateException.
                synchronized(reference) {
                    reference.set(result);
                    reference.notifyAll();
                }
                return;
            }
            // Forwards everything to the upload service with true as the first flag, the app id
            // from holder and the list from first.
            case 14: {
                ((UploadService) this.second).handleUploadResult(true, status, throwable, body,
                        (String) this.holder, (ArrayList) this.first, headers);
                return;
            }
            default: {
                // Queue-driven upload: only 200 and 204 without a throwable count as success, so
                // unlike kind 11 a 304 is marked for retry here.
                long rowId = ((UploadBatch) this.first).rowId;
                UploadService service = (UploadService) this.second;
                String appId = (String) this.holder;
                service.getWorker().checkOnWorkerThread();
                service.checkInitialized();
                try {
                    // A null body becomes an empty array so the failure branch can always decode
                    // it.
                    if(body == null) {
                        body = new byte[0];
                    }
                    if((status == 200 || status == 204) && throwable == null) {
                        QueueStore store = service.store;
                        UploadService.ensureRegistered(store);
                        store.deleteQueuedBatch(rowId);
                        service.getLogger().verbose.logValues(
                                "Successfully uploaded batch from upload queue. appId, status", appId, status);
                        NetworkMonitor networkMonitor = service.networkMonitor;
                        UploadService.ensureRegistered(networkMonitor);
                        // With the network available and more batches queued for the same app, the
                        // next upload starts at once and skips scheduling; otherwise a later
                        // upload is scheduled.
                        if (networkMonitor.isNetworkAvailable()) {
                            QueueStore pendingStore = service.store;
                            UploadService.ensureRegistered(pendingStore);
                            if (pendingStore.hasQueuedBatches(appId)) {
                                service.uploadFor(appId);
                                return;
                            }
                        }
                        service.scheduleNextUpload();
                        return;
                    }
                    String text = new String(body, StandardCharsets.UTF_8);
                    // At most the first 32 characters of the body are logged, so a 100-character
                    // error page logs 32, and only when there is no throwable to report.
                    String preview = text.substring(0, Math.min(32, text.length()));
                    service.getLogger().notice.logDetails("Network upload failed. Will retry later. appId, status, error",
                            appId, status, throwable == null ? preview : throwable);
                    QueueStore store = service.store;
                    UploadService.ensureRegistered(store);
                    store.markBatchRetry(rowId);
                    service.scheduleNextUpload();
                }
                finally {
                    // Runs on every exit, including the early returns on success and any
                    // exception, so the uploading flag is cleared and finishUpload is called each
                    // time.
                    service.uploading = false;
                    service.finishUpload();
                }
                return;
            }
        }
    }

    /**
     * Only kind 5 gets a deep copy: a new instance built from a clone of the defaults in holder,
     * with each snapshot in second cloned into the copy's list. As in that constructor, the copy's
     * first starts as a clone of those defaults. Every other kind uses Object.clone, which throws
     * CloneNotSupportedException unless the class is Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        if(this.kind != 5) {
            return super.clone();
        }
        ProviderFactory2 copy = new ProviderFactory2(((ConfigSnapshot) this.holder).clone());
        for(ConfigSnapshot entry : (ArrayList<ConfigSnapshot>) this.second) {
            ((ArrayList) copy.second).add(entry.clone());
        }
        return copy;
    }

    /**
     * Removes the request key under the map's lock, then cancels the scheduled future with false
     * so a running task is not interrupted; cancelling a finished future has no effect.
     */
    @Override
    public void onComplete(PendingTask task) {
        PendingRequests pending = (PendingRequests) this.holder;
        String key = (String) this.first;
        Future future = (ScheduledFuture) this.second;
        RequestMap requests = pending.requests;
        synchronized(requests) {
            requests.remove(key);
        }
        future.cancel(false);
    }

    /**
     * Kind 2 layout for get: first is the registry provider, holder the manager placeholder and
     * second the feedback service provider.
     */
    public ProviderFactory2(InstanceProvider first, DeferredProvider holder, InstanceProvider second) {
        this.kind = 2;
        this.first = first;
        this.holder = holder;
        this.second = second;
    }

    /**
     * Here holder is the last argument, so for kind 1 first is the status source, second the
     * registry and holder the listener, as get reads them.
     */
    public ProviderFactory2(InstanceProvider first, InstanceProvider second, InstanceProvider holder, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.holder = holder;
    }

    /**
     * Stores holder first. Callers that want this order where the InstanceProvider overload would
     * also apply must cast their arguments to Object, as the kind 4 provider does.
     */
    public ProviderFactory2(Object holder, Object first, Object second, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.first = first;
        this.second = second;
    }

    /**
     * Upload layout: holder is the app id and second the service, matching the reads in the case
     * 14 and default branches of onUploadResponse.
     */
    public ProviderFactory2(UploadService service, String appId, Object first, int kind) {
        this.kind = kind;
        this.holder = appId;
        this.first = first;
        this.second = service;
    }

    /**
     * Kind 13 gets the once-flag and the two maps recordEntry uses; any other kind gets two empty
     * snapshots and an empty list.
     */
    public ProviderFactory2(int kind) {
        this.kind = kind;
        switch(kind) {
            case 13:
                this.holder = new AtomicBoolean(false);
                new ConcurrentHashMap<>();
                this.first = new ConcurrentHashMap<>();
                new ConcurrentHashMap<>();
                this.second = new ConcurrentHashMap<>();
                return;
            default:
                this.holder = new ConfigSnapshot("", 0L, null);
                this.first = new ConfigSnapshot("", 0L, null);
                this.second = new ArrayList<>();
                return;
        }
    }

    /**
     * Kind 9: second starts at -1, so the first recordApiCallTelemetry call always sends.
     */
    public ProviderFactory2(Context context, MeasurementHost host) {
        this.kind = 9;
        this.second = new AtomicLong(-1L);
        TelemetryOptions options = new TelemetryOptions("measurement:api");
        this.first = new TelemetryClient(context, TelemetryClient.API, options, ApiSettings.DEFAULT);
        this.holder = host;
    }

    /**
     * Kind 12: holder starts as LazyState.UNSET, and first and second are lazies whose
     * initializers receive this instance with the record or the name.
     */
    public ProviderFactory2(ProtoRecord record, String name) {
        this.kind = 12;
        this.holder = LazyState.UNSET;
        this.first = Lazies.of(new LazyInitializer(this, 15, record));
        this.second = Lazies.of(new LazyInitializer(this, 14, name));
    }

    /**
     * Kind 5: holder keeps the given defaults, first starts as a clone of them, and second is the
     * empty list that clone copies entries into.
     */
    public ProviderFactory2(ConfigSnapshot defaults) {
        this.kind = 5;
        this.holder = defaults;
        this.first = defaults.clone();
        this.second = new ArrayList<>();
    }
}
