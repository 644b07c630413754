/*
 * Holds one shared zero MeasureValue, created once at class load.
 */
package unnamed;

public abstract class ZeroValueHolder {

    public static final MeasureValue zeroValue = MeasureValues.of(0);
}
