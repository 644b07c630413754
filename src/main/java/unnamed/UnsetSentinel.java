/*
 * Key type whose shared UNSET instance carries the value -1.
 */
package unnamed;

public final class UnsetSentinel extends BaseKey {
    public static final UnsetSentinel UNSET = new UnsetSentinel(-1);

    public UnsetSentinel(int value) {
        super(value);
    }
}
