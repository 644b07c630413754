/*
 * Process-wide holder whose get() returns the qz5 held by a ConstantSupplier, which is created
 * together with INSTANCE.
 */
package unnamed;

public final class SingletonProviderHolder implements wr4 {

    public static final SingletonProviderHolder INSTANCE = new SingletonProviderHolder();

    public final ConstantSupplier delegate = new ConstantSupplier(new qz5());

    public SingletonProviderHolder() {
    }

    @Override
    public final qz5 get() {
        return (qz5) this.delegate.value;
    }
}
