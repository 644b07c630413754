/*
 * Forwards equality, hashing, the string form and the g, getAnnotations and j members to a
 * delegate taken from a lazy value built from the EnabledChangeListener, so the delegate is first
 * obtained when any of these is called.
 */
package unnamed;

import java.util.List;

public abstract class LazyDelegate implements yh2 {
    public final Lazy2 lazy;

    public LazyDelegate(EnabledChangeListener enabledChangeListener) {
        this.lazy = ActionBar.E(jo2.PUBLICATION, enabledChangeListener);
    }

    @Override
    public final boolean equals(Object obj) {
        // Passes the delegate and the other object to v72.e, so equality follows the delegate
        // rather than this wrapper.
        return v72.e(getDelegate(), obj);
    }

    @Override
    public final List g() {
        return getDelegate().g();
    }

    @Override
    public final List getAnnotations() {
        return getDelegate().getAnnotations();
    }

    public final yh2 getDelegate() {
        return (yh2) this.lazy.getValue();
    }

    @Override
    public final int hashCode() {
        return getDelegate().hashCode();
    }

    @Override
    public final ai2 j() {
        return getDelegate().j();
    }

    @Override
    public final String toString() {
        return getDelegate().toString();
    }
}
