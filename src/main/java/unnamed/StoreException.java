/*
 * Unchecked exception carrying a message and, optionally, the failure that caused it.
 */
package unnamed;

public final class StoreException extends RuntimeException {
    public StoreException(String message) {
        super(message);
    }

    public StoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
