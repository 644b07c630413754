/*
 * Static state for a reflective method lookup: a flag that is true on API level 27 or newer, a
 * fallback switch that starts false and a cached Method that starts null.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionHelper
{
	public static final boolean isAtLeastApi27 = Build.VERSION.SDK_INT >= 27;
	public static boolean useFallback = false;
	public static Method cachedMethod;
}
