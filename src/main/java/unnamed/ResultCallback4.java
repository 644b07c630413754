/*
 * Single-method callback that takes one payload object and returns nothing.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(CallbackPayload payload);
}
