/*
 * Wraps a callback in a Runnable so it can be handed to an executor, a handler or runOnUiThread.
 * An integer id picks one branch of the switch in run, and that branch casts the two Object fields
 * to the types it expects. The branches cover camera surface setup and teardown, forwarding of
 * image-capture outcomes, a repository write of a group with its sections and items, and UI
 * updates for the shelf-recognition fragment and the camera screen. Some branches schedule another
 * instance of this class, such as 15 to 27, 16 to 26 and 20 to 22, so work hops to another
 * executor or to the UI thread. The id must match the argument types, or the cast fails with
 * ClassCastException when the task runs.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.widget.ViewFlipper;

import androidx.camera.view.PreviewView;

import com.fendavio.app.R;
import com.fendavio.app.camera.CameraActivity;
import com.fendavio.app.nextgen.ui.report.task.sku.ReportSkuTaskFragment;
import com.fendavio.realm.dbmodel.Report;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred callbacks, selected by id, on its two arguments.
public final class CameraCallbackTask implements Runnable {

    /**
     * Selects the switch branch in run. Values 0 to 28 each have their own case, and any other
     * value falls to the default, which cancels two scopes.
     */
    public final int id;

    /**
     * Each branch casts this to its own receiver type, such as the holder, repository or fragment
     * that the callback acts on.
     */
    public final Object first;

    /**
     * Cases 4 and 22 accept null here, and case 7 accepts a null first argument instead.
     */
    public final Object second;

    /**
     * The parameters come in the order first, id, second, unlike the field order, so call sites
     * pass the id in the middle.
     */
    public CameraCallbackTask(Object first, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.id;
        // Only case 19 uses this, as its loop index over the report list.
        int i = 0;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i2) {
            case 0: {
                SurfaceOutputHolder self = (SurfaceOutputHolder) obj;
                SurfaceOutput output = (SurfaceOutput) obj2;
                // Counts the surfaces handed out, then makes the shared GL display current so a
                // texture id from config can back a new SurfaceTexture.
                self.frameCount++;
                SurfaceConfig config = self.config;
                boolean isPreview = output.preview;
                Size resolution = output.resolution;
                GlUtils.makeCurrent(config.display, true);
                GlUtils.checkGlError(config.glContext);
                // Preview and capture each get their own texture. The buffer is sized to the
                // requested resolution, so producers write frames of that size.
                int previewTextureId = isPreview ? config.previewTextureId : config.captureTextureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(previewTextureId);
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(surfaceTexture);
                // The release callback is built with this holder and with the texture and surface
                // created here.
                output.attach(surface, self.callbackExecutor, new SurfaceReleaseCallback(self, surfaceTexture, surface));
                if (isPreview) {
                    self.previewTexture = surfaceTexture;
                } else {
                    self.captureTexture = surfaceTexture;
                    // Only the capture texture gets a frame-available listener, run on
                    // frameHandler; preview frames are not observed here.
                    surfaceTexture.setOnFrameAvailableListener(self, self.frameHandler);
                }
                return;
            }
            case 1: {
                SurfaceOutputHolder surfaceOutputHolder = (SurfaceOutputHolder) obj;
                SurfaceRequestHolder surfaceRequestHolder = (SurfaceRequestHolder) obj2;
                // The new surface is installed in the config and also recorded in surfaceMap under
                // its request, and its callback (SurfaceCallback id 2) holds the same request.
                Surface surface2 = surfaceRequestHolder.createSurface(surfaceOutputHolder.callbackExecutor, new SurfaceCallback(surfaceOutputHolder, 2, surfaceRequestHolder));
                surfaceOutputHolder.config.setSurface(surface2);
                surfaceOutputHolder.surfaceMap.put(surfaceRequestHolder, surface2);
                return;
            }
            case 2: {
                ContentRepository self2 = (ContentRepository) obj;
                Unit2 value = (Unit2) obj2;
                SlotCache dao = self2.dao;
                long id = value.id;
                // Asks inside a transaction whether the group id already exists. The flags here
                // are true, false, while the writes below pass false, true.
                boolean exists = (Boolean) RepositoryUtils.runTransaction(dao.owner, true, false, new RecordFilter(id, 3));
                long id2 = value.id;
                String localGroupId = value.localGroupId;
                // For an existing group only its own row is upserted; this branch does not rewrite
                // its sections, items or records.
                if (exists) {
                    String content = value.content;
                    Long started = value.started;
                    Integer locationIndex = value.locationIndex;
                    RepositoryUtils.runTransaction(dao.owner, false, true,
                            new GroupUpsertAction(id2, locationIndex, started, localGroupId, content));
                } else {
                    String content2 = value.content;
                    Long started2 = value.started;
                    Integer locationIndex2 = value.locationIndex;
                    GroupRecord groupRecord = new GroupRecord(id2, locationIndex2, started2, localGroupId, content2);
                    dao.getClass();
                    CameraGraph owner = dao.owner;
                    // A new group is written parent first: the group row, then all section rows in
                    // one call, then each section's item rows and records, and finally the records
                    // attached directly to the group.
                    RepositoryUtils.runTransaction(owner, false, true,
                            new SkuDispatchListener(dao, 8, groupRecord));
                    Iterable sections = value.sections;
                    // The computed number only sets the initial capacity of the list.
                    int i3 = CollectionUtils.collectionSizeOrDefault(sections, 10);
                    ArrayList sectionRecords = new ArrayList<>(i3);

                    for (Section section : (Iterable<Section>) sections) {
                        long sectionId = section.id;
                        long groupId = value.id;
                        String title = section.title;
                        sectionRecords.add(new SectionRecord(sectionId, groupId, title));
                    }

                    RepositoryUtils.runTransaction(owner, false, true,
                            new DispatchAction(dao, sectionRecords, 0));

                    for (Section section2 : (List<Section>) value.sections) {
                        Iterable sectionItems = section2.sectionItems;
                        int i4 = CollectionUtils.collectionSizeOrDefault(sectionItems, 10);
                        ArrayList itemRecords = new ArrayList<>(i4);

                        for (SectionItem sectionItem : (Iterable<SectionItem>) sectionItems) {
                            long id3 = sectionItem.id;
                            long id4 = section2.id;
                            String name = sectionItem.name;
                            int order = sectionItem.order;
                            FileRef photo = sectionItem.photo;

                            BarCodeSheetBinding barCodeSheetBinding;
                            // An item without a photo is stored with a null binding; otherwise the
                            // photo's three parts are copied in.
                            if (photo != null) {
                                barCodeSheetBinding = new BarCodeSheetBinding(
                                        photo.first, photo.second, photo.third, 17);
                            } else {
                                barCodeSheetBinding = null;
                            }
                            itemRecords.add(new ItemRecord(id3, id4, name, order, barCodeSheetBinding));
                        }

                        RepositoryUtils.runTransaction(owner, false, true,
                                new DispatchAction(dao, itemRecords, 3));

                        Iterator iterator = section2.records.iterator();
                        while (iterator.hasNext()) {
                            // Section-level records pass the section id and a null group id, while
                            // the group-level records below pass the group id and a null section
                            // id.
                            self2.upsertItem((ExamRecord) iterator.next(), null, section2.id);
                        }
                    }

                    Iterator iterator = value.records.iterator();
                    while (iterator.hasNext()) {
                        self2.upsertItem((ExamRecord) iterator.next(), id, null);
                    }
                }
                return;
            }
            case 3:
                ((IntentHandler) obj).handle((Intent) obj2);
                return;
            case 4: {
                Releasable self5 = (Releasable) obj;
                Releasable releasable = (Releasable) obj2;
                // The first resource is always released and the second only when present, so
                // callers may pass null for it.
                self5.release();
                if (releasable != null) {
                    releasable.release();
                }
                return;
            }
            case 5: {
                TaskResult self6 = (TaskResult) obj;
                ResultDelivery delivery = (ResultDelivery) obj2;
                // Any exception from computing the value or from delivering it goes to the
                // delivery's failure callback instead of escaping the executor thread.
                try {
                    delivery.deliver(self6.getValue());
                } catch (Exception e) {
                    delivery.callback.fail(e);
                }
                return;
            }
            case 6: {
                JobService self7 = (JobInfoSchedulerService) obj;
                JobParameters jobParameters = (JobParameters) obj2;
                int schedulerFlag = JobInfoSchedulerService.X;
                self7.jobFinished(jobParameters, false);
                return;
            }
            case 7: {
                ValueBox box = (ValueBox) obj;
                ResultHolder results = (ResultHolder) obj2;
                Set values = new HashSet<>();
                if (box != null) {
                    values.addAll(box.values);
                }
                ((DelegateHolder) results.delegate).getClass();
                return;
            }
            case 8: {
                BarCodeSheetBinding holder = (BarCodeSheetBinding) obj;
                ValueListener listener = (ValueListener) obj2;
                // Reads the current value of the live data when the task runs. If nothing has been
                // posted yet, the listener is not called.
                ValueSnapshot snapshot = (ValueSnapshot) ((ObservableValue) holder.liveData).getValue();
                if (snapshot != null) {
                    listener.accept(snapshot.value);
                }
                return;
            }
            case 9: {
                Map.Entry entry = (Map.Entry) obj;
                ValueSnapshot snapshot = (ValueSnapshot) obj2;
                ValueListener key = (ValueListener) entry.getKey();
                // A null snapshot throws NullPointerException here, before the listener is
                // reached.
                snapshot.getClass();
                key.accept(snapshot.value);
                return;
            }
            case 10: {
                ResultEvent entry = (ResultEvent) obj;
                ((ResultCallback) obj2).onResult(entry);
                return;
            }
            case 11: {
                Surface surface = (Surface) obj;
                SurfaceTexture texture = (SurfaceTexture) obj2;
                // Releases the surface before the texture it was created from.
                surface.release();
                texture.release();
                return;
            }
            case 12:
                ((SurfaceListener) obj).onSurfaceReady((SurfaceOutput) obj2);
                return;
            case 13: {
                ViewRef ref = (ViewRef) obj;
                SurfaceOutput output = (SurfaceOutput) obj2;
                ((PreviewView) ref.holder).s0.f(output);
                return;
            }
            case 14: {
                ProcessingRequest self10 = (ProcessingRequest) obj;
                Bitmap bitmap = (Bitmap) obj2;
                // Must run on the main thread. Once the session is closed the bitmap is dropped;
                // otherwise it is handed to the processor's executor.
                CloseUtils.log("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + self10.id);
                ProcessingSession session = self10.session;
                CommonHelpers.checkMainThread();
                if (!session.isClosed) {
                    ImageProcessor imageProcessor = session.processor;
                    imageProcessor.executor.execute(new ProcessorTask(imageProcessor, 3, bitmap));
                }
                return;
            }
            case 15: {
                ProcessingRequest request = (ProcessingRequest) obj;
                OutputResults results = (OutputResults) obj2;
                CloseUtils.log("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + request.id);
                ProcessingSession session = request.session;
                CommonHelpers.checkMainThread();
                if (!session.isClosed) {
                    // Rejects a final result that arrives before the captured image. If the check
                    // passes, the session is aborted and the outcome is dispatched again as id 27
                    // on the processor's executor.
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", session.imageFuture.isDone());
                    session.abort();
                    ImageProcessor imageProcessor = session.processor;
                    imageProcessor.executor.execute(new CameraCallbackTask(imageProcessor, 27, results));
                }
                return;
            }
            case 16: {
                ProcessingRequest self12 = (ProcessingRequest) obj;
                CodedException exception = (CodedException) obj2;
                // Follows the same order as a final result, but the error is forwarded as id 26.
                CloseUtils.logError("ProcessingRequest", "onProcessFailure: request ID = " + self12.id, exception);
                ProcessingSession session = self12.session;
                CommonHelpers.checkMainThread();
                if (!session.isClosed) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", session.imageFuture.isDone());
                    session.abort();
                    CommonHelpers.checkMainThread();
                    ImageProcessor imageProcessor = session.processor;
                    imageProcessor.executor.execute(new CameraCallbackTask(imageProcessor, 26, exception));
                }
                return;
            }
            case 17: {
                ListenerRegistry registry = (ListenerRegistry) obj;
                Event event = (Event) obj2;
                // Listeners run while the registry lock is held, so code that changes the list
                // under the same lock waits until notification ends. Each listener receives the
                // event with false.
                synchronized (registry.lock) {
                    for (RegistryListener listener : (ArrayList<RegistryListener>) registry.listeners) {
                        listener.onEvent(event, false);
                    }
                }
                return;
            }
            case 18: {
                CameraInitTask taskRunner = (CameraInitTask) obj;
                CountDownLatch latch = (CountDownLatch) obj2;
                try {
                    ConfigHolder binding = taskRunner.configHolder;
                    ThreadPriority priority = ThreadPriority.HIGHEST;
                    // Selects at the highest priority and registers the result with the app-wide
                    // registry under 1.
                    CameraSelectorHolder holder = ((CameraSelectorHolder) binding.selector).select(priority);
                    AppServices.getInstance().registry.register(holder, 1);
                } catch (Exception e) {
                    // Failures are ignored; the latch is released either way.
                }
                latch.countDown();
                return;
            }
            case 19: {
                ReportHolder self13 = (ReportHolder) obj;
                String guid = (String) obj2;
                List reports = self13.reports;
                if (reports != null) {
                    // Removes only the first report that is non-null, still valid and has this
                    // guid, then stops. With no list or no match, nothing changes.
                    for (; i < reports.size(); i++) {
                        Report report = (Report) reports.get(i);
                        if (report != null && report.isValid() && guid.equals(report.getGuid())) {
                            self13.removeAt(i);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 20: {
                ReportSkuTaskFragment self14 = (ReportSkuTaskFragment) obj;
                Set skuIds = (Set) obj2;
                MultiPurposeHolder sessionStore = self14.shelfSessionStore;
                if (sessionStore == null) {
                    // An uninitialized store throws here, before any restore is attempted.
                    Objects2.throwUninitializedPropertyAccessException("shelfSessionStore");
                    throw null;
                }
                StoredSession session2 = sessionStore.restoreOfflineSession(skuIds);
                Activity activity = self14.getActivity();
                // The restore runs on the calling thread, and id 22 applies the result on the UI
                // thread. The result is dropped when the fragment has no activity.
                if (activity != null) {
                    activity.runOnUiThread(new CameraCallbackTask(self14, 22, session2));
                }
                return;
            }
            case 21: {
                ReportSkuTaskFragment self15 = (ReportSkuTaskFragment) obj;
                ErrorFlag errorFlag = (ErrorFlag) obj2;
                // A null binding means the view is gone, so the error is not shown.
                if (self15.binding == null) {
                    return;
                }
                self15.showErrorMessage(errorFlag.modelError ? R.string.shelf_recognition_model_error : R.string.shelf_recognition_load_error);
                return;
            }
            case 22: {
                ReportSkuTaskFragment self16 = (ReportSkuTaskFragment) obj;
                StoredSession offlineSession = (StoredSession) obj2;
                // Skips all UI work once the view binding is gone.
                if (self16.binding == null) {
                    return;
                }
                if (offlineSession != null) {
                    // State is reset first; then the stored photos, selected index, confirmed ids
                    // and applied flag are copied in.
                    self16.resetSessionState();
                    self16.photos.addAll(offlineSession.photos);
                    self16.selectedIndex = offlineSession.selectedIndex;
                    self16.confirmedSkuIds = offlineSession.supportedSkuIds;
                    self16.isResultApplied = offlineSession.applied;
                    self16.getBinding().resultsPanel.setVisibility(0);
                    self16.updateRecognitionResults(self16.getViewModel().getRecognitionResults());
                    // An applied result pushes the recognized ids to the view model and sets the
                    // filter selector to position 6. An unapplied one with recognized ids is
                    // applied against an empty collection.
                    if (self16.isResultApplied) {
                        self16.getViewModel().setRecognizedSkus(self16.recognizedSkuIds);
                        self16.getBinding().filterSelector.setSelection(6);
                    } else if (!self16.recognizedSkuIds.isEmpty()) {
                        self16.applyRecognizedSkus(EmptyCollection.INSTANCE);
                    }
                }
                // Runs whether or not a session was restored: controls are disabled, the empty
                // state is refreshed and loading is cleared.
                self16.setControlsEnabled(false);
                self16.updateEmptyState();
                self16.setLoadingState(false);
                return;
            }
            case 23:
                ((AppComponent) obj).setTypeface((Typeface) obj2);
                return;
            case 24: {
                SurfaceRequestHolder self17 = (SurfaceRequestHolder) obj;
                ((ResultConsumer) ((AtomicReference) obj2).get()).accept(new SurfaceResult(self17));
                return;
            }
            case 25: {
                SessionRegistry self18 = (SessionRegistry) obj;
                ProcessingSession session4 = (ProcessingSession) obj2;
                self18.sessions.remove(session4);
                return;
            }
            case 26: {
                ImageProcessor self19 = (ImageProcessor) obj;
                CodedException exception = (CodedException) obj2;
                self19.platform.onProcessingFailure(exception);
                return;
            }
            case 27: {
                ImageProcessor self20 = (ImageProcessor) obj;
                OutputResults result = (OutputResults) obj2;
                CameraPlatform platform = self20.platform;
                // A null result fails here, before any screen state changes.
                Objects.requireNonNull(result);
                CameraModeHolder none = CameraModeHolder.DEFAULT;
                CameraActivity activity2 = (CameraActivity) platform.activity;
                ((CameraModeHolder) AppComponent.from(activity2).get()).session.close();
                OrientationEventListener orientationListener = activity2.orientationEventListener;
                if (orientationListener == null) {
                    Objects2.throwUninitializedPropertyAccessException("orientationEventListener");
                    throw null;
                }
                orientationListener.disable();
                CameraActivityBinding binding2 = activity2.binding;
                if (binding2 == null) {
                    Objects2.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewFlipper) binding2.viewFlipper).setDisplayedChild(1);
                // The issues current at capture time become the displayed ones, quality checking
                // is flagged on and the capture button is disabled.
                activity2.displayedIssues = activity2.currentIssues;
                activity2.checkingQuality = true;
                CameraActivityBinding binding3 = activity2.binding;
                if (binding3 == null) {
                    Objects2.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding3.captureButton).setEnabled(false);
                activity2.updateWarningBanner();
                // Pre-increment: a count of 0 becomes 1, and 1 is the value the retry capture
                // receives.
                int retryCount = ++activity2.retryCount;
                Uri uri = (Uri) platform.uri;
                Iterable issues = activity2.currentIssues;
                // The LinkedHashSet keeps first-seen order and drops repeats. For issues MOTION,
                // SHELF_ANGLE, MOTION, the retry gets MOTION then SHELF_ANGLE.
                LinkedHashSet retryIssues = new LinkedHashSet<>();
                // Only motion and shelf-angle issues are passed on to the retry capture.
                for (Object next : issues) {
                    CameraIssue curIssue = (CameraIssue) next;
                    if (curIssue != CameraIssue.MOTION && curIssue != CameraIssue.SHELF_ANGLE) {
                        continue;
                    }
                    retryIssues.add(next);
                }
                Executor cameraExecutor = activity2.cameraExecutor;
                if (cameraExecutor == null) {
                    Objects2.throwUninitializedPropertyAccessException("cameraExecutor");
                    throw null;
                }
                // The retry capture runs on the camera executor with the filtered issues, the
                // output uri and the new count.
                cameraExecutor.execute(new CaptureTask(retryIssues, activity2, uri, retryCount));
                Log.e("CameraXApp", "OK!");
                return;
            }
            case 28: {
                PreviewSurfaceHolder self21 = (PreviewSurfaceHolder) obj;
                SurfaceOutput current = (SurfaceOutput) obj2;
                SurfaceOutput currentOutput = self21.currentOutput;
                // Clears the current output and surface only if the finished output is the same
                // instance, compared by identity, so a call for an older output leaves a newer one
                // in place.
                if (currentOutput != null && currentOutput == current) {
                    self21.currentOutput = null;
                    self21.currentSurface = null;
                }
                PendingCallback callback = self21.callback;
                // Any pending callback is cancelled and dropped, whether or not the output
                // matched.
                if (callback != null) {
                    callback.cancelAndRelease();
                    self21.callback = null;
                }
                return;
            }
            default: {
                MutableRef self22 = (MutableRef) obj;
                MutableRef scope2 = (MutableRef) obj2;
                // Any id outside 0 to 28 lands here and cancels both scopes held in the two refs.
                ScopeFactory.cancel((TaskScope) self22.value);
                ScopeFactory.cancel((TaskScope) scope2.value);
                return;
            }
        }
    }
}
