/*
 * Adds nothing to WrapperBase and passes both objects and the int straight to its constructor.
 */
package unnamed;

public final class PairedWrapper extends WrapperBase {
    public PairedWrapper(Object obj, int i, Object obj2) {
        super(obj, i, obj2);
    }
}
