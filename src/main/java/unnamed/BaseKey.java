/*
 * Abstract base giving subclasses one int key fixed at construction.
 */
package unnamed;

public abstract class BaseKey {
    public final int key;

    public BaseKey(int key) {
        this.key = key;
    }
}
