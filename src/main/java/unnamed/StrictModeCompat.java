/*
 * Wraps VmPolicy.Builder.permitUnsafeIntentLaunch, an API 31 method, in one static call.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModeCompat {
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
