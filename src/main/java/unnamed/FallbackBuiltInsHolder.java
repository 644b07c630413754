/*
 * Publishes one built-ins instance, created with a storage manager labelled FallbackBuiltIns and
 * initialized during class loading before INSTANCE is assigned, so readers never see it
 * uninitialized.
 */
package unnamed;

public final class FallbackBuiltInsHolder extends BuiltInsBase {

    public static final FallbackBuiltInsHolder INSTANCE;

    @Override
    public final SourceElement getSource() {
        return SourceElements.NONE;
    }

    static {
        FallbackBuiltInsHolder fallbackBuiltInsHolder = new FallbackBuiltInsHolder(new StorageManager("FallbackBuiltIns"));
        fallbackBuiltInsHolder.initialize();
        INSTANCE = fallbackBuiltInsHolder;
    }

    public FallbackBuiltInsHolder(StorageManager storageManager) {
        super(storageManager);
    }
}
