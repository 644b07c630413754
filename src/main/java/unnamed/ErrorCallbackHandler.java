/*
 * Reacts to any error by invoking the wrapped callback, ignoring the throwable itself, and tells
 * callers through shouldRetry that the work is never retried.
 */
package unnamed;

/**
 * Handler for a [Callback2].
 */
public final class ErrorCallbackHandler extends ErrorHandlingBase
{
    public final Callback2 callback;

    public ErrorCallbackHandler(Callback2 callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        callback.invoke();
    }

    @Override
    public final boolean shouldRetry()
    {
        return false;
    }
}
