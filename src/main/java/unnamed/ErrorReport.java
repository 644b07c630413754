package unnamed;

/**
 * An error the app reports without throwing it: a message and the code that tells where it arose.
 */
public final class ErrorReport extends RuntimeException {
    public final int code;

    public ErrorReport(String message, int code) {
        super(message + " (" + code + ")");
        this.code = code;
    }
}
