package unnamed;

/**
 * Single-method callback that takes one untyped value per event.
 */
public interface ValueCallback {
    void onEvent(Object obj);
}
