/*
 * Returns a new RegistryHandle around the registry when kind is 0, and the registry's
 * buildFactory() result for any other kind; each call to get() rebuilds the value. The constructor
 * takes the registry first and the kind second.
 */
package unnamed;

public final class FactoryProvider implements EnabledChangeListener {

    public final int kind;
    public final ComponentRegistry registry;

    @Override // unnamed.EnabledChangeListener
    public final Object get() {
        int currentKind = kind;
        ComponentRegistry componentRegistry = this.registry;
        switch (currentKind) {
            case 0:
                return new RegistryHandle(componentRegistry);
            default:
                return componentRegistry.buildFactory();
        }
    }

    public FactoryProvider(ComponentRegistry registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }
}
