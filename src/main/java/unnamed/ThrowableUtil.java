package unnamed;

public abstract class ThrowableUtil {
    public static final FileLocatorFactory CACHE = new FileLocatorFactory(24);

    /**
     * Rethrows a ThrowableHolder's exception, unchecked, even if it is a checked exception. Any
     * other value is a no-op. A null throwable field makes throw raise NullPointerException.
     */
    public static final void throwIfWrapped(Object obj) {
        try {
            if (obj instanceof ThrowableHolder) {
                throw ((ThrowableHolder) obj).throwable;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
