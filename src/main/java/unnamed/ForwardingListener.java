/*
 * Wraps one listener or continuation with an executor and, when a task finishes, decides from the
 * mode fixed by the constructor whether to hand work to that executor. The constructors pick mode
 * 0 for cancel, 1 for complete, 2 for failure, 3 for success and 4 for continuation listeners.
 * onComplete checks the task's state and posts a runnable carrying this object. The success,
 * failure and cancel callbacks instead push an outcome into target as a TaskImpl.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ForwardingListener implements Forwardable, SuccessListener, FailureListener, CancelListener {
    /**
     * Set once by each constructor; onComplete switches on it, and any value past 3 takes the
     * continuation path.
     */
    public final int mode;
    /**
     * Lock object for modes 0 to 3; the continuation constructor stores its ContinuationStep here
     * instead.
     */
    public final Object guard;
    public final Executor executor;
    public final Object target;

    public ForwardingListener(Executor executor, CancelListener cancelListener) {
        this.mode = 0;
        this.guard = new Object();
        this.executor = executor;
        this.target = cancelListener;
    }

    /**
     * Hands the result to target as a TaskImpl; the continuation constructor is the one that
     * stores a TaskImpl there, and onFailure and onCanceled cast the same way.
     */
    @Override // unnamed.SuccessListener
    public void onSuccess(Object obj) {
        ((TaskImpl) this.target).setResult(obj);
    }

    @Override // unnamed.FailureListener
    public void onFailure(Exception exc) {
        ((TaskImpl) this.target).setException(exc);
    }

    // the empty synchronized blocks acquire and release the lock before dispatching
    @Override // unnamed.Forwardable
    public final void onComplete(TaskImpl taskImpl) {
        switch (this.mode) {
            case 0:
                // Cancel listeners fire only for a canceled task; success and failure are dropped.
                if (taskImpl.canceled) {
                    synchronized (this.guard) {
                    }
                    this.executor.execute(new ListenerRunnable(4, this));
                }
                return;
            case 1:
                synchronized (this.guard) {
                }
                // Complete listeners fire for every outcome: success, failure or cancel.
                this.executor.execute(new TaskRunnable(21, this, taskImpl, false));
                return;
            case 2:
                // Failure listeners fire only when the task neither succeeded nor was canceled.
                if (!taskImpl.isSuccessful() && !taskImpl.canceled) {
                    synchronized (this.guard) {
                    }
                    this.executor.execute(new TaskResultRunnable(19, this, taskImpl, false));
                }
                return;
            case 3:
                if (taskImpl.isSuccessful()) {
                    synchronized (this.guard) {
                    }
                    this.executor.execute(new TaskResultRunnable(24, this, taskImpl, false));
                }
                return;
            default:
                // Continuation mode posts without touching guard, which in this mode holds the
                // step rather than a lock.
                TaskRunnable taskRunnable = new TaskRunnable(28, this, taskImpl, false);
                this.executor.execute(taskRunnable);
                return;
        }
    }

    @Override // unnamed.CancelListener
    public void onCanceled() {
        ((TaskImpl) this.target).setCanceled();
    }

    public ForwardingListener(Executor executor, CompleteListener completeListener) {
        this.mode = 1;
        this.guard = new Object();
        this.executor = executor;
        this.target = completeListener;
    }

    public ForwardingListener(Executor executor, FailureListener failureListener) {
        this.mode = 2;
        this.guard = new Object();
        this.executor = executor;
        this.target = failureListener;
    }

    public ForwardingListener(Executor executor, SuccessListener successListener) {
        this.mode = 3;
        this.guard = new Object();
        this.executor = executor;
        this.target = successListener;
    }

    /**
     * Mode 4: the task passed here is the one that onSuccess, onFailure and onCanceled complete.
     */
    public ForwardingListener(Executor executor, ContinuationStep continuationStep, TaskImpl taskImpl) {
        this.mode = 4;
        this.executor = executor;
        this.guard = continuationStep;
        this.target = taskImpl;
    }
}
