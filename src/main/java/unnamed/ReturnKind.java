/*
 * Four return kinds, each with an int code that count() returns unchanged.
 */
package unnamed;

public enum ReturnKind implements CountProvider {

    RETURNS_CONSTANT(0),
    CALLS(1),

    RETURNS_NOT_NULL(2),
    RETURNS_RESULT_OF(3);

    public final int code;

    ReturnKind(int code) {
        this.code = code;
    }

    @Override
    public final int count() {
        return this.code;
    }

}
