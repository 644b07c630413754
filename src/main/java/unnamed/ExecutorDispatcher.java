/*
 * Runs coroutine-style blocks and delayed resumptions on a wrapped Executor. dispatch,
 * scheduleDelayed and scheduleResume all try the executor first. When it rejects a task, the job
 * found in the context under JobKey.KEY is cancelled with a CancellationException caused by the
 * rejection, and the work is handed to a fallback. Delayed work needs a ScheduledExecutorService;
 * with any other executor it goes straight to the fallback. close shuts the executor down only if
 * it is an ExecutorService.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends DispatcherBase implements DelayScheduler
{
    public final Executor executor;

    public ExecutorDispatcher(Executor executor)
    {
        this.executor = executor;

        // With remove-on-cancel set, cancelled scheduled tasks leave the queue at once instead of
        // staying until their delay expires.
        if (executor instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) executor).setRemoveOnCancelPolicy(true);
        }
    }

    @Override
    public final void dispatch(@NonNull ContinuationContext context, @NonNull Runnable block)
    {
        try {
            executor.execute(block);
        }

        catch (final RejectedExecutionException ex) {
            final String message = "The task was rejected";

            CancellationException cancellation = new CancellationException(message);
            cancellation.initCause(ex);

            CancellableJob job = (CancellableJob) context.get(JobKey.KEY);

            if (job != null) {
                job.cancel(cancellation);
            }

            Dispatchers2 defaultDispatcher = DispatcherRegistry.Default;
            FallbackDispatcher.INSTANCE.dispatch(context, block);
        }
    }

    @Override
    public final void close()
    {
        // shutdown stops new submissions but lets queued tasks finish; an executor that is not an
        // ExecutorService is left running.
        Executor current = executor;
        ExecutorService service = null;

        if (current instanceof ExecutorService) {
            service = (ExecutorService) current;
        }

        if (service != null) {
            service.shutdown();
        }
    }

    /**
     * Two dispatchers are equal only when they wrap the very same executor object; hashCode uses
     * that object's identity hash to match.
     */
    @Override
    public final boolean equals(@Nullable Object other)
    {
        return other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).executor == executor;
    }

    @Override
    public final int hashCode()
    {
        return System.identityHashCode(executor);
    }

    @NonNull
    @Override
    public final String toString()
    {
        return executor.toString();
    }

    @NonNull
    @Override
    public final Callback2 scheduleDelayed(long delayMillis, @NonNull Runnable block, @NonNull ContinuationContext context)
    {
        // future stays null when the executor cannot schedule or rejects the task; in either case
        // the fallback schedules it and its handle is returned.
        Executor current = executor;
        ScheduledFuture future = null;
        ScheduledExecutorService service;

        if (current instanceof ScheduledExecutorService) {
            service = (ScheduledExecutorService) current;
        } else {
            service = null;
        }

        if (service != null) {
            try {
                future = service.schedule(block, delayMillis, TimeUnit.MILLISECONDS);
            }

            catch (final RejectedExecutionException ex) {
                final String message = "The task was rejected";

                CancellationException cancellation = new CancellationException(message);
                cancellation.initCause(ex);

                final CancellableJob job = (CancellableJob) context.get(JobKey.KEY);

                if (job != null) {
                    job.cancel(cancellation);
                }
            }
        }

        // Falls back to the shared executor when this one cannot schedule the task
        if (future != null) {
            return new ScheduledFutureHandle(future);
        } else {
            return FallbackExecutor.INSTANCE.scheduleDelayed(delayMillis, block, context);
        }
    }

    @Override
    public final void scheduleResume(long delayMillis, @NonNull Continuation2 continuation)
    {
        Executor current = executor;
        ScheduledFuture future = null;
        ScheduledExecutorService service;

        if (current instanceof ScheduledExecutorService) {
            service = (ScheduledExecutorService) current;
        } else {
            service = null;
        }

        if (service != null) {
            // The scheduled unit is a ResumeTask carrying this dispatcher and the continuation,
            // whose context supplies the job to cancel on rejection.
            ResumeTask task = new ResumeTask(this, 9, continuation);
            final ContinuationContext context = continuation.context;

            try {
                future = service.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
            }

            catch (final RejectedExecutionException ex) {
                final String message = "The task was rejected";

                CancellationException cancellation = new CancellationException(message);

                cancellation.initCause(ex);

                CancellableJob job = (CancellableJob) context.get(JobKey.KEY);

                if (job != null) {
                    job.cancel(cancellation);
                }
            }
        }

        if (future != null) {
            // On success a CancelHandler holding the future is registered for the continuation's
            // cancellation; otherwise the fallback takes over both the delay and the resume.
            continuation.invokeOnCancellation(new CancelHandler(0, future));
        } else {
            FallbackExecutor.INSTANCE.scheduleResume(delayMillis, continuation);
        }

    }
}
