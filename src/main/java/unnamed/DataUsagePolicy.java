/*
 * Lists six data usage policies; the static block pairs DEFAULT through NEVER with ids 0 to 4 and
 * UNRECOGNIZED with -1 in a SparseArray.
 */
package unnamed;

import android.util.SparseArray;

/** Possible data usage policies for networks. */
public enum DataUsagePolicy {
  DEFAULT,
  UNMETERED_ONLY,
  UNMETERED_OR_DAILY,
  FAST_IF_RADIO_AWAKE,
  NEVER,
  UNRECOGNIZED;

  static {
    SparseArray<DataUsagePolicy> mapViaIds = new SparseArray<>();
    mapViaIds.put(0, DEFAULT);
    mapViaIds.put(1, UNMETERED_ONLY);
    mapViaIds.put(2, UNMETERED_OR_DAILY);
    mapViaIds.put(3, FAST_IF_RADIO_AWAKE);
    mapViaIds.put(4, NEVER);
    mapViaIds.put(-1, UNRECOGNIZED);
  }
}
