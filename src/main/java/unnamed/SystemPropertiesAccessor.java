/*
 * Resolves SystemProperties.get(String, String) by reflection once, at class initialization, and
 * stores it in getMethod for callers to invoke.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertiesAccessor {
    public static final Method getMethod;

    // Looks up the hidden SystemProperties accessors by reflection.
    static {
        Method method = null;

        try {
            Class cls = Class.forName("android.os.SystemProperties");
            method = cls.getMethod("get", String.class, String.class);
            cls.getMethod("getInt", String.class, Integer.TYPE);
            cls.getMethod("getLong", String.class, Long.TYPE);
            cls.getMethod("getBoolean", String.class, Boolean.TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Assigned in finally so the final field is set on every path. It is null only if the
            // class or get itself was not found; a later getInt, getLong or getBoolean failure
            // leaves it set, so callers must check for null.
            getMethod = method;
        }

    }
}
