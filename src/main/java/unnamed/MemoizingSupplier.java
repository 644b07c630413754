/*
 * Calls the wrapped supplier on the first get and returns that stored result on later calls, using
 * double-checked locking on lock; if the supplier throws, delegate stays set and the next get
 * tries again.
 */
package unnamed;

public final class MemoizingSupplier implements Supplier {
    public Object value;
    public final Object lock = new Object();
    public volatile Supplier delegate;

    public MemoizingSupplier(Supplier supplier) {
        supplier.getClass();
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        // delegate is volatile and is cleared only after value is written, so a thread that reads
        // it as null also sees value; a null result is kept too.
        if (this.delegate != null) {
            synchronized (lock) {
                if (this.delegate != null) {
                    Object t = this.delegate.get();
                    this.value = t;
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            obj = "<supplier that returned " + this.value + ">";
        }
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
