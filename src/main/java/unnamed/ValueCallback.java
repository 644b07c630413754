package unnamed;

/**
 * Single-method callback that takes one value per event.
 */
public interface ValueCallback<T> {
    void onEvent(T obj);
}
