package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Wraps a Continuation2 and passes resumes through to it, clearing the owner's state slot along
 * the way. Both c and d set the owner's field behind CancellableOwner.stateUpdater to null. c does
 * this every time, before resuming with a callback routed to the owner and this. d does it only
 * when tryResumeWith returns a non-null SentinelState. The other methods forward straight to the
 * delegate.
 */
public final class CancellableContinuationDelegate implements a70, ResumableContinuation {
    public final CancellableOwner owner;
    public final Continuation2 delegate;

    public CancellableContinuationDelegate(CancellableOwner owner, Continuation2 delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void a(ResumeTarget resumeTarget, int i) {
        this.delegate.dispatch(resumeTarget, i);
    }

    @Override
    public void c(Object obj, ms1 handler) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CancellableOwner.stateUpdater;
        CancellableOwner currentOwner = this.owner;
        // The slot is emptied before the delegate is asked to resume, so it is already null by the
        // time the resume runs.
        atomicReferenceFieldUpdater.set(currentOwner, null);
        this.delegate.resumeWithHandler(y65.a, this.delegate.resumeMode, new ResumeCallback(1, new CallbackRouter(currentOwner, this)));
    }

    @Override
    public SentinelState d(Object obj, ms1 handler) {
        CancellableOwner currentOwner = this.owner;
        SentinelState result = this.delegate.tryResumeWith((y65) obj, new ResumeCallback(currentOwner, this));
        // On a null result the owner's state slot is left as it was.
        if (result != null) {
            CancellableOwner.stateUpdater.set(currentOwner, null);
        }
        return result;
    }

    @Override
    public void g(Object obj) {
        this.delegate.completeResume(obj);
    }

    @Override
    public ContinuationContext getContext() {
        return this.delegate.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
