/*
 * BaseHolder that carries one int index, fixed at construction.
 */
package unnamed;

public final class IndexHolder extends BaseHolder {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
