/*
 * Stateless supplier: the shared INSTANCE is built with arity 0, and getDefault always returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class UnitSupplier extends DefaultValueBase implements EnabledChangeListener {
    public static final UnitSupplier INSTANCE = new UnitSupplier(0);

    public UnitSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object getDefault() {
        return Unit.INSTANCE;
    }
}
