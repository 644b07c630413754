/*
 * Keeps one StoreModel reference, fixed when the holder is built.
 */
package unnamed;

public final class StoreHolder {
    public final StoreModel store;

    public StoreHolder(StoreModel store) {
        this.store = store;
    }
}
