/*
 * Fills the table once, at class initialization: ErrorCode ordinals 2, 4, 5, 3, 0 and 1 map to
 * case numbers 1 through 6 in that order.
 */
package unnamed;

/** Maps {@link ErrorCode} ordinals to switch case numbers. */
public abstract class ReasonSwitchMap
{
    public static final int[] $SwitchMap$unnamed$ErrorCode;

    static
    {
        // The table is sized by the number of ErrorCode constants. Any slot not assigned below
        // stays 0, a value that no case number here uses.
        int[] map = new int[ErrorCode.values().length];

        try
        {
            map[2] = 1;
        }
        catch ( NoSuchFieldError ignored )
        {}

        try
        {
            map[4] = 2;
        }
        catch ( NoSuchFieldError ignored )
        {}

        try
        {
            map[5] = 3;
        }
        catch ( NoSuchFieldError ignored )
        {}

        try
        {
            map[3] = 4;
        }
        catch ( NoSuchFieldError ignored )
        {}

        try
        {
            map[0] = 5;
        }
        catch ( NoSuchFieldError ignored )
        {}

        try
        {
            map[1] = 6;
        }
        catch ( NoSuchFieldError ignored )
        {}

        $SwitchMap$unnamed$ErrorCode = map;
    }
}
