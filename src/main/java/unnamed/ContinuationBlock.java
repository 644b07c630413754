/*
 * A Consumer2 whose invokeSuspend runs one of two callbacks, chosen by kind, with its four
 * captured objects cast to the types that branch expects. Kind 0 sets an ErrorFlag, then asks a
 * ScreenLoader to load a request with a bundle and the incoming result. Any other kind treats the
 * input as a possibly null Throwable. It then either relaunches the send or completes a pending
 * request with a cancel, an exception or the boxed value. Both branches return y65.a.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CancellationException;

public final class ContinuationBlock implements Consumer2 {
    /**
     * 0 selects the load branch; every other value selects the send-completion branch. The
     * constructor takes it as its last argument.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ContinuationBlock(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ErrorFlag errorFlag = (ErrorFlag) this.first;
                ScreenLoader loader = (ScreenLoader) this.second;
                LoadRequest request = (LoadRequest) this.third;
                Bundle bundle = (Bundle) this.fourth;
                LoadResult result = (LoadResult) obj;
                // Null check: a null result throws here, before the flag is set or load is called.
                result.getClass();
                // Set before load runs, so the flag stays true even if load throws.
                errorFlag.value = true;
                loader.load(request, bundle, result, da1.X);
                return y65.a;
            default:
                Throwable th = (Throwable) obj;
                SendContext sendContext = (SendContext) this.first;
                ResultBox resultBox = (ResultBox) this.second;
                PendingRequest deferredCall = (PendingRequest) this.third;
                Sink sink = (Sink) this.fourth;
                // Error code 3 retries the call; anything else completes the pending request.
                if (th instanceof CodedException && ((CodedException) th).code == 3) {
                    // On this path the pending request is not completed; a new CoroutineBody gets
                    // the same context, sink and request.
                    q90.B(sendContext.client.scope, null, null, new CoroutineBody(sendContext, sink, deferredCall, null), 3);
                } else {
                    RequestHolder requestHolder = deferredCall.request;
                    // The box is null-checked before th is looked at, so a null box throws even
                    // when an error arrived.
                    resultBox.getClass();
                    if (th != null) {
                        // A cancellation is passed on through cancel rather than as an exception
                        // resume.
                        if (th instanceof CancellationException) {
                            requestHolder.cancel((CancellationException) th);
                        } else {
                            requestHolder.resumeWithException(th);
                        }
                    } else {
                        // A null throwable means success; the box's value is handed to the
                        // request.
                        requestHolder.resume(resultBox.value());
                    }
                }
                return y65.a;
        }
    }
}
