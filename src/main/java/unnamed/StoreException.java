package unnamed;

/**
 * Unchecked, so store failures can pass through callbacks that declare no checked exceptions.
 */
public final class StoreException extends RuntimeException {
    public StoreException(String str) {
        super(str);
    }

    public StoreException(String str, Throwable th) {
        super(str, th);
    }
}
