/*
 * Implements several callback interfaces in one class: target holds the object a callback works on
 * and is cast to the type that callback expects, and kind picks the behaviour where a callback has
 * more than one. A kind and target that do not match throw ClassCastException. The callbacks cover
 * window-insets change checks, an accessibility refresh on cancel, counting down a latch, a small
 * queue of camera frames with settled focus, exposure and white balance, task-completion dispatch,
 * database work, cancel forwarding and a two-argument function returning Integer.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

/**
 * Library callbacks (AndroidX core's window insets, Material's text field, Play services tasks,
 * camera2-pipe's image reader, Firebase messaging, the data transport's event store) that R8 merged
 * into MultiDispatchListener; moved here unchanged. The served libraries hold them, and nothing in
 * the app constructs these kinds.
 */
public final class MultiDispatchLibraryCallbacks implements WindowInsetsListener, CancellationAction, TaskContinuation, ResultCallback, TaskListener, GuardedWork, CancelListener, PairMapper {
    /**
     * Only onComplete and perform read kind; the other callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public MultiDispatchLibraryCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final pi5 onApplyWindowInsets(View view, pi5 windowInsets) {
        InsetsHolder insetsHolder = (InsetsHolder) this.target;
        ArrayList entries = insetsHolder.entries;
        InsetsSet insetsSet = windowInsets.a;
        k62 systemInsets = k62.b(insetsSet.insetsFor(519), insetsSet.insetsFor(64));
        k62 stableInsets = k62.b(insetsSet.insetsForCompat(519), insetsSet.insetsForCompat(64));
        // The stored insets change only when either computed value differs, so repeated identical
        // dispatches do nothing; entries are then walked from last to first.
        if (!systemInsets.equals(insetsHolder.systemInsets) || !stableInsets.equals(insetsHolder.stableInsets)) {
            insetsHolder.systemInsets = systemInsets;
            insetsHolder.stableInsets = stableInsets;
            for (int index = entries.size() - 1; index >= 0; index--) {
                ArrayList items = ((InsetsEntry) entries.get(index)).items;
                int lastIndex = items.size() - 1;
                if (lastIndex >= 0) {
                    throw StringConcat.fail(lastIndex, items);
                }
            }
        }
        // The insets are returned as received, not consumed.
        return windowInsets;
    }

    @Override
    public final void cancel() {
        SheetHolder sheetHolder = (SheetHolder) this.target;
        CheckableImageButton checkableImageButton = sheetHolder.closeButton;
        // Re-applies accessibility to the close button with the holder's label and the button's
        // current content description.
        AccessibilityUtils.setAccessibility(checkableImageButton, sheetHolder.label, checkableImageButton.getContentDescription());
    }

    @Override
    public final Object then(bi6 task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public final void onResult(c42 reader) {
        try {
            FrameHolder frameHolder = (FrameHolder) this.target;
            try {
                z32 image = reader.o();
                // No image available means there is nothing to do.
                if (image == null) {
                    return;
                }
                TaggedHolder buffer = frameHolder.buffer;
                o32 imageInfo = image.P();
                CameraCaptureState cameraCaptureState = imageInfo instanceof DelegatingMediaSource ? ((DelegatingMediaSource) imageInfo).delegate : null;
                // A frame is kept only when its capture state shows auto focus locked or passively
                // focused and both exposure and white balance converged; any other frame, or one
                // without capture state, is closed at once.
                if (cameraCaptureState == null || ((cameraCaptureState.getAfState() != m10.LOCKED_FOCUSED && cameraCaptureState.getAfState() != m10.PASSIVE_FOCUSED) || cameraCaptureState.getAeState() != l10.CONVERGED || cameraCaptureState.getAwbState() != n10.CONVERGED)) {
                    image.close();
                    return;
                }
                Object evicted = null;
                // Access to the deque is serialized on buffer.secondary, and the evicted frame is
                // closed outside that lock.
                synchronized (buffer.secondary) {
                    // Keep at most three frames; drop the oldest one.
                    if (((ArrayDeque) buffer.primary).size() >= 3) {
                        evicted = buffer.removeLastItem();
                    }
                    ((ArrayDeque) buffer.primary).addFirst(image);
                }
                if (evicted != null) {
                    ((z32) evicted).close();
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException while acquiring is logged when logging is allowed and
                // then swallowed; other throwables go through sneakyThrow.
                if (CloseUtils.isLoggable()) {
                    Log.e("CXCP", "Failed to acquire latest image");
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onComplete(bi6 task) {
        // Kind 13 hands the intent to IntentUtils, kind 14 sets the pending task's source result
        // to null, and any other kind cancels the scheduled future without interrupting it.
        switch (this.kind) {
            case 13:
                IntentUtils.handle((Intent) this.target);
                return;
            case 14:
                ((PendingTask) this.target).source.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final Object perform() {
        switch (this.kind) {
            case 11:
                MediaBucket mediaBucket = (MediaBucket) ((ReportTask) this.target).bucket;
                SQLiteDatabase database = mediaBucket.getDatabase();
                // Both statements commit together; a throw skips setTransactionSuccessful, so
                // endTransaction rolls both back.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + mediaBucket.metrics.getTimestamp()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                // Any kind other than 11 marks each event record from the query through the
                // target's binding.
                ObjectHolder objectHolder = (ObjectHolder) this.target;
                for (EventRecord eventRecord : (Iterable<EventRecord>) ((MediaBucket) objectHolder.quaternary).query(new ListMapper(27))) {
                    ((BarCodeSheetBinding) objectHolder.primary).markState(eventRecord, 1, false);
                }
                return null;
        }
    }

    @Override
    public final void onCancel() {
        ((CancelTarget) this.target).cancel();
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        PairFunction pairFunction = (PairFunction) this.target;
        // The getClass calls throw NullPointerException on a null argument before the function
        // runs.
        obj.getClass();
        obj2.getClass();
        return (Integer) pairFunction.invoke(obj, obj2);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable; nothing is returned.
        throw (T) thrown;
    }
}
