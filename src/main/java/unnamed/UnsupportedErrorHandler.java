/*
 * Error handler whose handleError throws on every call instead of returning.
 */
package unnamed;

public final class UnsupportedErrorHandler extends ErrorHandlerBase {

    @Override
    public final boolean handleError(Throwable th) {
        throw null;
    }
}
