/*
 * Immutable retry settings: a delay in milliseconds, whether to retry, and whether to complete
 * without failure; the shared presets are built once.
 */
package unnamed;

public final class RetryPolicy {
    public static final RetryPolicy DEFAULT_RETRY = new RetryPolicy(0L, false, false);
    public static final RetryPolicy DELAYED_RETRY = new RetryPolicy(500L, true, false);
    public static final RetryPolicy COMPLETE_WITHOUT_FAILURE;
    public final long delayMs;
    public final boolean completeWithoutFailure;
    public final boolean shouldRetry;

    static {
        new RetryPolicy(100L, true, false);
        COMPLETE_WITHOUT_FAILURE = new RetryPolicy(0L, false, true);
    }

    /**
     * Completing without failure excludes retrying: (0, false, true) passes Checks.require, while
     * (0, true, true) is rejected with the message below.
     */
    public RetryPolicy(long delayMs, boolean shouldRetry, boolean complete) {
        this.shouldRetry = shouldRetry;
        this.delayMs = delayMs;
        if (complete) {
            Checks.require("shouldRetry must be false when completeWithoutFailure is set to true", !shouldRetry);
        }
        this.completeWithoutFailure = complete;
    }
}
