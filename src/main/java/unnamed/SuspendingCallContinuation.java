/*
 * Continuation frame for CameraConfigRegistry.process that also carries fields for a session,
 * resource, request, response, callback, tag and timeout. On resume it keeps the result, sets the
 * sign bit of label and calls process again, passing null for its first three arguments.
 */
package unnamed;

public final class SuspendingCallContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final CameraConfigRegistry owner;
    public IntRef session;
    public AutoCloseable resource;
    public RequestHolder request;
    public Consumer2 response;
    public ListenerScope callback;
    public String tag;
    public long timeoutMillis;

    public SuspendingCallContinuation(CameraConfigRegistry owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, this);
    }
}
