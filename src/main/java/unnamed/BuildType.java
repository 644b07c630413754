/*
 * Names the build kinds, each with a fixed int code, and fills a SparseArray when the enum class
 * initializes so that a code maps back to its constant.
 */
package unnamed;

import android.util.SparseArray;

public enum BuildType
{
    UNDEFINED(0),
    DEBUG(1),
    RELEASE(2),
    TEST(3);

    public static final SparseArray<BuildType> BY_VALUE;

    public final int value;

    BuildType(int value)
    {
        this.value = value;
    }

    static
    {
        BuildType[] types = BuildType.values();

        BY_VALUE = new SparseArray<>();

        for (BuildType type : types) {
            BY_VALUE.put(type.value, type);
        }
    }
}
