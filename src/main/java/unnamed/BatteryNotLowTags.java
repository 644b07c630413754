/*
 * Holds one shared constant: the log tag that LogTags.j returns for this tracker's label.
 */
package unnamed;

public abstract class BatteryNotLowTags {
    public static final String TAG = LogTags.j("BatteryNotLowTracker");
}
