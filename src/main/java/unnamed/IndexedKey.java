/*
 * Concrete key type that passes its integer index straight to IndexedBaseKey.
 */
package unnamed;

public final class IndexedKey extends IndexedBaseKey {
    public IndexedKey(int i) {
        super(i);
    }
}
