/*
 * Builds a lookup table sized to MappedKind's constant count, in which slots 1 and 2 hold 1 and 2
 * and every other slot stays 0.
 */
package unnamed;

public abstract class MappedKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$MappedKind;

    static {
        int[] iArr = new int[MappedKind.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$unnamed$MappedKind = iArr;
    }
}
