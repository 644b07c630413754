/*
 * A setting whose value is a long, with a fixed default and a volatile cache that the base class
 * reads and writes as boxed objects.
 */
package unnamed;

public final class LongSetting extends SettingBase
{
    public final long defaultValue;

    public volatile long cachedValue;

    public LongSetting(String key, SettingType type, long defaultValue)
    {
        super(key, type);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue()
    {
        return defaultValue;
    }

    @Override
    public final Object parseValue(String stringValue)
    {
        // Throws NumberFormatException for text that is not a decimal long, such as "12a".
        return Long.parseLong(stringValue);
    }

    @Override
    public final Object castValue(Object value)
    {
        return (Long) value;
    }

    @Override
    public final Object getCachedValue()
    {
        return cachedValue;
    }

    @Override
    public final void setCachedValue(Object value)
    {
        cachedValue = (Long) value;
    }
}
