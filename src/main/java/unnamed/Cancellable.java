/*
 * Interface for anything that can be stopped with a single cancel call.
 */
package unnamed;

public interface Cancellable {
    void cancel();
}
