/*
 * Callback contract that adds one method receiving a failure as a Throwable.
 */
package unnamed;

public interface ErrorCallback extends BaseCallback {
    void onError(final Throwable error);
}
