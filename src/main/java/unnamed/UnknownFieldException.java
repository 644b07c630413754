/*
 * Builds an exception whose message joins a fixed text with the offending field index.
 */
package unnamed;

public final class UnknownFieldException extends ExceptionBase {
    public UnknownFieldException(int i) {
        super(StringConcat.concat(i, "An unknown field for index "));
    }
}
