/*
 * Packs a deferred action into one Runnable: each instance stores a kind code plus a target and an
 * argument, and run() switches on kind to cast them and carry out that action. Actions include
 * restoring a shelf session and posting kind 1 to the UI thread, binding camera use cases, tearing
 * down a camera pipeline, pruning camera registries, forwarding events and results, recording
 * non-fatal errors and enqueuing work. Cases 13, 16, 17, 20 and 27 delegate to private helpers
 * that read the same two fields. Any kind not matched by an earlier case, including 29, takes the
 * queue path.
 */
package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.StrictMode;
import android.util.Log;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.fendavio.app.R;
import com.fendavio.app.camera.CameraActivity;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;

// Runnable whose behavior is selected by kind.
public final class ThreadWrapper implements java.lang.Runnable {
    /**
     * Selects the branch in run(). The required types of target and arg depend entirely on it, and
     * a mismatch fails with ClassCastException when run() casts them.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Builds a kind 21 task that records the error as a non-fatal event through the handler's
     * report manager.
     */
    public ThreadWrapper(ErrorHandler handler, Throwable error) {
        kind = 21;
        Map map = Collections.EMPTY_MAP;
        this.target = handler;
        this.arg = error;
    }

    /**
     * The resource teardown runs only the first time, because getAndSet(true) returns false just
     * once; later calls skip straight to the executor and thread shutdown.
     * completion.complete(null) is reached only when every earlier step returns normally.
     */
    private final void stopPipeline() {
        PipelineContext p = (PipelineContext) target;
        CompletionHandler completion = (CompletionHandler) arg;

        ResourceHolder g = p.resources;
        if (!((AtomicBoolean) g.stopped).getAndSet(true)) {
            CameraIdSource e = (CameraIdSource) g.cameraRegistry;
            e.getClass();
            e.enabled = false;
            // Clears the id, count and pending entries inside one block on the source's lock, so
            // they are reset together with respect to any other code taking that lock.
            synchronized (e.lock) {
                e.cameraId = null;
                e.count = 0;
                e.pending.clear();
            }

            PresenceSource f = (PresenceSource) g.source;
            f.getClass();

            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet lets only one caller move subscribed from true to false, so the job is
            // passed to tu2.d at most once per subscription and then dropped.
            if (f.subscribed.compareAndSet(true, false)) {
                un4 job = f.job;
                if (job != null) {
                    tu2.d(job);
                }
                f.job = null;
            }

            if (((lu4) g.cameraSource).a()) {
                CameraGraphBuilder value = (CameraGraphBuilder) ((lu4) g.cameraSource)
                        .getValue();
                synchronized (value.lock) {
                    // A second disposal of the same graph fails this check with
                    // IllegalStateException; the listeners are cleared and the graph is marked
                    // disposed inside the lock.
                    if (value.disposed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    
                    CameraListeners listeners = (CameraListeners) value.cameraContext.listenersRef.get();
                    listeners.clear();
                    value.disposed = true;
                }
            }
        }

        if (p.handlerThread != null) {
            Executor d = p.executor;
            if (d instanceof ExecutorWrapper) {
                ExecutorWrapper r = (ExecutorWrapper) d;
                Object lock;
                lock = r.lock;
                // Shutdown is requested only if the service is not already shut down, checked
                // under the wrapper's lock; other executor types are left running.
                synchronized (lock) {
                    if (!r.service.isShutdown()) {
                        r.service.shutdown();
                    }
                }
            }
            // The handler thread is quit on every call while it is set, not only on the first
            // call.
            p.handlerThread.quit();
        }

        completion.complete(null);
    }

    private final void completeProvide() {
        EventSource source = (EventSource) target;
        ValueProvider provider = (ValueProvider) arg;

        // A provider is accepted only while state is PENDING. The callback is taken and cleared
        // under the lock and then invoked outside it, and a repeated call only logs a warning.
        if (source.state == EventSource.PENDING) {
            DeferredHandler callback;
            synchronized (source) {
                callback = source.callback;
                source.callback = null;
                source.state = provider;
            }
            callback.accept(provider);
        } else {
            Logger3.warn("provide() can be called only once.");
        }
    }

    private final void addPendingResult() {
        PendingSet pendingSet = (PendingSet) target;
        ValueProvider provider = (ValueProvider) arg;
        synchronized (pendingSet) {
            // While resolved is null, the provider itself is queued in pending. Once resolved
            // exists, get() is called under the same lock and its value is added there instead.
            if (pendingSet.resolved == null) {
                pendingSet.pending.add(provider);
            } else {
                pendingSet.resolved.add(provider.get());
            }
        }
    }

    private final void applyStringUpdate() {
        ErrorHandler handler = (ErrorHandler) target;
        String s = (String) arg;
        StateHolder holder = handler.reportManager.stateHolder;

        {
            String text = mi2.a(1024, s);
            // The comparison and the set happen in one synchronized block on the reference. An
            // equal value, including both being null, returns with no event; a change stores the
            // text with mark true before an EventHolder of kind 11 is dispatched outside the lock.
            synchronized ((AtomicMarkableReference) holder.value) {
                String reference = (String) ((AtomicMarkableReference) holder.value).getReference();
                if (text == null ? reference == null : text.equals(reference)) {
                    return;
                }
                ((AtomicMarkableReference) holder.value).set(text, true);
            }
            ((Dispatcher) ((BarCodeSheetBinding) holder.sink).dispatcher).dispatch(new EventHolder(11, holder));
            return;
        }
    }

    private final void checkSurfaceTermination() {
        lx0 surface = (lx0) target;
        String s = (String) arg;
        try {
            // If the get on surface.e completes, surface.e is called with the decremented counter
            // m and the value of l. Any exception instead logs arg as the stack trace text and
            // rethrows as IllegalArgumentException carrying the original cause.
            surface.e.get();
            surface.e("Surface terminated", lx0.m.decrementAndGet(), lx0.l.get());
        } catch (Exception e) {
            CloseUtils.logError("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + s);
            synchronized (surface.a) {
                Object[] args = new Object[3];
                Boolean closed = surface.c;
                int useCount = surface.b;
                args[0] = surface;
                args[1] = closed;
                args[2] = useCount;
                String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", args);
                throw new IllegalArgumentException(message, e);
            }
        }
    }

    @Override
    public final void run() {
        Object obj;

        switch (kind) {
            case 0: {
                // Runs restoreOfflineSession on the calling thread, then posts kind 1 with its
                // result to the UI thread; if the fragment has no activity, the result is
                // discarded.
                AiShelfTaskFragment fragment = (AiShelfTaskFragment) target;
                Set set = (Set) arg;
                MultiPurposeHolder store = fragment.shelfSessionStore;
                if (store == null) {
                    // throwUninitialized reports the missing field; the throw null after it makes
                    // the branch end in a NullPointerException if that call returns.
                    Objects2.throwUninitialized("shelfSessionStore");
                    throw null;
                }
                obj = store.restoreOfflineSession(set);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ThreadWrapper(fragment, 1, obj));
                    return;
                }
                return;
            }
            case 1: {
                AiShelfTaskFragment fragment = (AiShelfTaskFragment) target;
                StoredSession session = (StoredSession) arg;
                // Does nothing once binding is null. A null session skips the restore, but the
                // list, progress, empty views and loading state are still refreshed.
                if (fragment.binding != null) {
                    if (session != null) {
                        fragment.resetSession();
                        fragment.photos.addAll(session.photos);
                        fragment.selectedPhotoIndex = session.selectedIndex;
                        fragment.recognizedSkuIds = session.supportedSkuIds;
                        fragment.hasRecognizedPhotos = session.applied;

                        fragment.getBinding().resultLayer.setVisibility(0);
                        fragment.showRecognitionResult(fragment.getViewModel().getRecognizedSkus());
                        // An applied session reapplies the filter; otherwise applyResult(da1.X)
                        // runs only if the view model has no result yet.
                        if (fragment.hasRecognizedPhotos) {
                            fragment.applyFilter();
                        } else if (!fragment.getViewModel().hasResult) {
                            fragment.applyResult(da1.X);
                        }
                    }
                    fragment.updateListVisibility();
                    fragment.refreshSkuItems();
                    fragment.updateProgress(fragment.progress);
                    fragment.setProcessing(false);
                    fragment.updateEmptyViews();
                    fragment.setLoadingState(false);
                    return;
                }
                return;
            }
            case 2: {
                AiShelfTaskFragment fragment = (AiShelfTaskFragment) target;
                ErrorFlag flag = (ErrorFlag) arg;
                if (fragment.binding != null) {
                    // modelError selects the model error string and anything else selects the load
                    // error string; nothing is shown without a binding.
                    fragment.showError(flag.modelError ? R.string.shelf_recognition_model_error : R.string.shelf_recognition_load_error);
                    return;
                }
                return;
            }
            case 3: {
                ResultValue result = (ResultValue) target;
                ((ResultListener) arg).onResult(result);
                return;
            }
            case 4: {
                Releasable releasable = (Releasable) target;
                java.lang.Runnable runnable = (java.lang.Runnable) arg;
                // release() sits in finally, so it runs whether or not the runnable throws; an
                // exception still propagates afterwards.
                try {
                    runnable.run();
                    return;
                } finally {
                    releasable.release();
                }
            }
            case 5: {
                CameraActivity activity = (CameraActivity) target;
                IssueSnapshot snapshot = (IssueSnapshot) arg;
                Set set = CameraActivity.blockingIssues;
                Collection collection2 = activity.pendingIssues;
                int[] scores = activity.issueScores;
                int[] counts = activity.issueCounts;
                // An issue is added after three consecutive snapshots with it and removed after three without it.
                for (CameraIssue issue : (Set<CameraIssue>) CameraActivity.blockingIssues) {
                    int ordinal = issue.ordinal();
                    // Each snapshot resets the opposite counter, so a single contrary snapshot
                    // restarts the streak: present, present, absent, present gives counts 1, 2, 0,
                    // 1, and the issue is never added. Once a streak reaches 3, the add or remove
                    // repeats on every further snapshot.
                    if (snapshot.issues.contains(issue)) {
                        counts[ordinal]++;
                        scores[ordinal] = 0;
                        if (counts[ordinal] >= 3) {
                            collection2.add(issue);
                        }
                    } else {
                        scores[ordinal]++;
                        counts[ordinal] = 0;
                        if (scores[ordinal] >= 3) {
                            collection2.remove(issue);
                        }
                    }
                }
                // The banner is refreshed after every snapshot, whether or not the pending set
                // changed.
                activity.updateWarningBanner();
                return;
            }
            case 6: {
                ProviderFuture future = (ProviderFuture) target;
                CameraActivity activity = (CameraActivity) arg;
                Set set = CameraActivity.blockingIssues;
                // Gets the provider from the future, throwing NullPointerException if it is null.
                // It then builds a preview fed by the preview view, a capture use case, and a
                // 320x240 analysis use case with rotation option 0.
                obj = future.get();
                obj.getClass();
                pm3 provider = (pm3) obj;
                ConfigBuilder previewConfig = new ConfigBuilder(2);
                OptionHolder options = new OptionHolder(ConfigSet.create(previewConfig.options));
                CameraOptions.validate(options);
                PreviewBuilder preview = new PreviewBuilder(options);
                preview.config = PreviewBuilder.DEFAULT_CONFIG;
                ResourceHolder binding;
                binding = activity.binding;
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                preview.setSurfaceProvider(((PreviewView) binding.previewView).getSurfaceProvider());
                activity.cameraHelper = new ConfigBuilder(1).build();
                ConfigBuilder analysisConfig = new ConfigBuilder(0);
                Strategy strategy = Strategy.DEFAULT;
                Size size = new Size(320, 240);
                SizeHolder sizeHolder = new SizeHolder(size);
                StrategyHolder strategyHolder = new StrategyHolder(strategy, sizeHolder);
                analysisConfig.options.insert(CameraOptions.RESOLUTION, strategyHolder);
                analysisConfig.options.insert(AnalysisUseCase.OPTION_ROTATION, 0);
                ConfigSet configSet = ConfigSet.create(analysisConfig.options);
                AnalysisUseCase analysisUseCase = new AnalysisUseCase(configSet);
                CameraOptions.validate(analysisUseCase);
                ImageAnalyzer imageAnalyzer = new ImageAnalyzer(analysisUseCase);
                ExecutorService service = activity.cameraExecutor;
                if (service == null) {
                    Objects2.throwUninitialized("cameraExecutor");
                    throw null;
                }
                DetectionCallback callback = new DetectionCallback(activity, 1);
                ShelfAngleDetector detector = new ShelfAngleDetector(callback);
                // The detector is installed under imageAnalyzer.lock. When internal exists, its
                // analyzer and executor are swapped together under analyzerLock, and
                // ensureDefaults runs only when no analyzer was set before.
                synchronized (imageAnalyzer.lock) {
                    AnalyzerInternal internal = imageAnalyzer.internal;
                    if (internal != null) {
                        ContentCommitListener commitListener = new ContentCommitListener(8, detector);
                        synchronized (internal.analyzerLock) {
                            internal.analyzer = commitListener;
                            internal.executor = service;
                        }
                    }
                    if (imageAnalyzer.analyzer == null) {
                        imageAnalyzer.ensureDefaults();
                    }
                    imageAnalyzer.backgroundExecutor = service;
                    imageAnalyzer.analyzer = detector;
                }
                activity.scanHelper = imageAnalyzer;
                OrientationEventListener listener = activity.orientationEventListener;
                // The previous orientation listener is disabled before it is replaced, so only the
                // new one stays enabled.
                if (listener != null) {
                    listener.disable();
                }
                activity.orientationEventListener = new OrientationListener(activity);
                activity.orientationEventListener.enable();
                try {
                    provider.X.k();
                    // The analysis use case is bound only with the default back camera; any other
                    // selector binds just the preview and capture use cases.
                    boolean isDefaultBack = Objects2.equal(activity.qualityTracker, CameraSelectorHolder.DEFAULT_BACK);
                    CameraSelectorHolder selector = activity.qualityTracker;
                    CaptureUseCase helper = activity.cameraHelper;
                    o00 camera = isDefaultBack ? provider.a(activity, selector, preview, helper, activity.scanHelper) : provider.a(activity, selector, preview, helper);
                    ResourceHolder boundBinding = activity.binding;
                    if (boundBinding != null) {
                        View previewView = (PreviewView) boundBinding.previewView;
                        CameraHandle handle = (CameraHandle) camera;
                        previewView.setOnTouchListener(new TouchListener(activity, handle));
                        return;
                    }
                    // Because this throw null is inside the try, its NullPointerException is
                    // caught below and logged like a binding failure.
                    Objects2.throwUninitialized("binding");
                    throw null;
                } catch (Exception e) {
                    // Binding failures are logged and swallowed, leaving the orientation listener
                    // and analyzer already set up.
                    Log.e("CameraXApp", "Use case binding failed", e);
                    return;
                }
            }
            case 7: {
                CallbackAdapter adapter = (CallbackAdapter) target;
                CameraCaptureSession session = (CameraCaptureSession) arg;
                adapter.callback.onCaptureSequenceAborted(session, /* sequenceId= */ -1);
                return;
            }
            case 8: {
                Registrar p = (Registrar) target;
                Set set = (Set) arg;
                CameraRegistry a = p.registry;
                // checkMainThread runs before locking. For each id, matching keys are collected
                // first and removed afterwards, because removing while iterating keySet would
                // throw ConcurrentModificationException. Every entry whose cameraIds equal the
                // id's is removed, not just one.
                CommonHelpers.checkMainThread();

                synchronized (a.lock) {
                    for (CameraIdentifier id : (Set<CameraIdentifier>) set) {
                        Iterable keys = ((HashMap) a.entries).keySet();
                        ArrayList list = new ArrayList<>();
                        for (Object key : keys) {
                            Object candidate;
                            Object matched = candidate = key;
                            if (((CameraIdentifier) candidate).cameraIds.equals(id.cameraIds)) {
                                list.add(matched);
                            }
                        }
                        for (CameraIdentifier staleId : (ArrayList<CameraIdentifier>) list) {
                            ((HashMap) a.entries).remove(staleId);
                        }
                    }
                }
                return;
            }
            case 9: {
                CameraLiveSource q = (CameraLiveSource) target;
                LiveDataObserver observer = (LiveDataObserver) arg;
                q.getCameraInfoInternal().getLiveData().removeObserver(observer);
                return;
            }
            case 10: {
                CameraCoordinator o = (CameraCoordinator) target;
                ListenerCallback listener = (ListenerCallback) arg;
                o.getControl().addListener(listener);
                return;
            }
            case 11: {
                SubscriptionHolder y = (SubscriptionHolder) target;
                CameraLiveSource q = (CameraLiveSource) arg;
                synchronized (y.lock) {
                    y.sources.remove(q);
                    // Removing the last source tears down the shared subscription and observer;
                    // getClass throws NullPointerException if subscription is already null.
                    if (y.sources.isEmpty()) {
                        y.subscription.getClass();
                        y.subscription.unsubscribe(null);
                        y.subscription = null;
                        y.observer = null;
                    }
                }
                return;
            }
            case 12: {
                EventConsumer consumer = (EventConsumer) target;
                CameraEvent event = (CameraEvent) arg;
                consumer.accept(event);
                return;
            }
            case 13: {
                stopPipeline();
                return;
            }
            case 14: {
                WorkScheduler scheduler = (WorkScheduler) target;
                // The UUID's string form is the id handed to cancelWork.
                String id = ((UUID) arg).toString();
                id.getClass();
                CoroutineUtils.cancelWork(scheduler, id);
                return;
            }
            case 15: {
                y54 bus = (y54) target;
                EventPayload eventPayload = (EventPayload) arg;
                bus.F(eventPayload);
                return;
            }
            case 16: {
                completeProvide();
                return;
            }
            case 17: {
                addPendingResult();
                return;
            }
            case 18: {
                Iterable trackers = (List) target;
                TrackerContext trackerContext = (TrackerContext) arg;
                // Every tracker in the list receives the same state, in list order.
                for (Object o : (Iterable<Tracker>) trackers) {
                    Tracker tracker = (Tracker) o;
                    tracker.updateContext(trackerContext.state);
                }
                return;
            }
            case 19: {
                ReportManager rm = (ReportManager) target;
                String reportId = (String) arg;
                rm.recordValue(reportId, Boolean.FALSE);
                return;
            }
            case 20: {
                applyStringUpdate();
                return;
            }
            case 21: {
                ErrorHandler handler = (ErrorHandler) target;
                Throwable e = (Throwable) arg;
                Map map = Collections.EMPTY_MAP;
                ReportManager manager = handler.reportManager;
                Thread thread = Thread.currentThread();
                manager.getClass();
                {
                    long currentTimeMillis = System.currentTimeMillis();
                    Session n = manager.session;
                    // The error is written only when there is no session object or it is inactive;
                    // an active session returns without writing. The timestamp is in whole
                    // seconds, so 12,345 ms gives 12. Without a session id, only a warning is
                    // logged.
                    if (n == null || !n.active.get()) {
                        long timestamp = currentTimeMillis / 1000L;
                        String sessionId = manager.getSessionId();
                        if (sessionId == null) {
                            Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                            return;
                        } else {
                            // Each event carries the empty map and the session id.
                            NonFatalEvent event = new NonFatalEvent(sessionId, timestamp, map);
                            EventWriter writer = manager.eventWriter;
                            String message = "Persisting non-fatal event for session ".concat(sessionId);
                            // Level 2 is Log.VERBOSE, so this message appears only when verbose
                            // logging is enabled for the tag.
                            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                                Log.v("FirebaseCrashlytics", message, null);
                            }
                            writer.writeNonFatal(e, thread, "error", event, false);
                            return;
                        }
                    }
                    return;
                }
            }
            case 22: {
                NamedThreadFactory4 factory = (NamedThreadFactory4) target;
                java.lang.Runnable runnable = (java.lang.Runnable) arg;
                // Priority and strict-mode policy are applied to the current thread before the
                // runnable runs; a null policy leaves the thread's existing policy unchanged.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 23: {
                ArrayList list = (ArrayList) target;
                HolderItem item = (HolderItem) arg;
                // The contains check makes a repeated run a no-op, so the view is notified only by
                // the run that removes the item.
                if (list.contains(item)) {
                    list.remove(item);
                    View view = item.holder.view;
                    int index = item.index;
                    view.getClass();
                    StringFormatter.notifyPosition(view, index);
                }
                return;
            }
            case 24: {
                PreviewController controller = (PreviewController) target;
                OutputSurface output = (OutputSurface) arg;
                StreamConfig streamConfig = controller.config;
                SurfaceCallback callback = new SurfaceCallback(controller, 1, output);
                // Creates the output's surface with a SurfaceCallback of kind 1, hands it to the
                // encoder and records it in surfaces keyed by output.
                Surface surface = output.createSurface(streamConfig, callback);
                controller.encoder.setSurface(surface);
                controller.surfaces.put(output, surface);
                return;
            }
            case 25: {
                PreviewController controller = (PreviewController) target;
                Observer observer = (Observer) arg;
                controller.listeners.add(observer);
                return;
            }
            case 26: {
                PreviewController controller = (PreviewController) target;
                nt4 request = (nt4) arg;
                // Increments pending and calls gu1.d and gu1.c with the encoder's display and
                // eglContext. It then wraps textureId in a SurfaceTexture whose buffer size
                // matches request.b.
                controller.pending++;
                EncoderRef a = controller.encoder;
                gu1.d(a.display, true);
                gu1.c(a.eglContext);

                int m = a.textureId;
                SurfaceTexture texture = new SurfaceTexture(m);
                Size b = request.b;
                int width = b.getWidth();
                int height = b.getHeight();
                texture.setDefaultBufferSize(width, height);

                Surface surface = new Surface(texture);
                StreamConfig streamConfig = controller.config;
                // request.b receives an ActionHandler of kind 8 before request.a receives the
                // surface and a FrameCallback that holds the texture and surface; frames are then
                // reported on controller.handler.
                ActionHandler actionHandler = new ActionHandler(controller, 8, request);
                request.b(streamConfig, actionHandler);
                FrameCallback frameCallback = new FrameCallback(controller, request, texture, surface);
                request.a(surface, streamConfig, frameCallback);
                texture.setOnFrameAvailableListener(controller, controller.handler);
                return;
            }
            case 27: {
                checkSurfaceTermination();
                return;
            }
            case 28: {
                Callable callable = (Callable) target;
                v1 v = (ResolvableResult) ((a73) arg).Y;
                try {
                    // The callable's value goes to v through j, and an Exception thrown by call()
                    // is passed to k instead of leaving run().
                    v.j(callable.call());
                } catch (Exception e) {
                    v.k(e);
                }
                return;
            }
            case 29:
            default: {
                TaskQueue g = (TaskQueue) target;
                java.lang.Runnable runnable = (java.lang.Runnable) arg;
                // offer may refuse the runnable, in which case it is dropped with a warning and
                // drain is not called.
                if (g.queue.offer(runnable)) {
                    g.drain();
                    return;
                } else {
                    Logger3.warn("cannot enqueue any more runnables");
                    return;
                }
            }
        }
    }

    /**
     * Used for every kind; for example, case 0 builds a kind 1 instance with the restored session
     * as arg.
     */
    public ThreadWrapper(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Fixed to kind 23; owner is not stored, so only the list and the item reach run().
     */
    public ThreadWrapper(ArrayList list, HolderItem item, HolderOwner owner) {
        kind = 23;
        this.target = list;
        this.arg = item;
    }
}
