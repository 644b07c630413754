/*
 * Pairs a key with an hr4 target and a volatile active flag that starts true; equality needs the
 * identical key object, compared by reference, and an equal target.
 */
package unnamed;

public final class KeyedEntry {
    public final Object key;
    public final hr4 target;

    public volatile boolean active;

    public KeyedEntry(Object key, hr4 target) {
        this.key = key;
        this.target = target;
        this.active = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyedEntry) {
            KeyedEntry other = (KeyedEntry) obj;
            return key == other.key && target.equals(other.target);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode() + target.f.hashCode();
    }
}
