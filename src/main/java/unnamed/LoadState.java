package unnamed;

/**
 * Where a screen's load stands: running, done, or failed.
 */
public enum LoadState {
    LOADING,
    LOADED,
    FAILED
}
