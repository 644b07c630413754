/*
 * Constraint controller for work that needs a network which is not roaming. isConstraintMet
 * selects work specs that ask for NOT_ROAMING, and isConstrained reads a NetworkState to decide
 * whether such work must wait.
 */
package unnamed;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logging.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean isConstraintMet(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final int getConstraintType() {
        return 7;
    }

    @Override
    public final boolean isConstrained(Object value) {
        // value must be a NetworkState, or the cast throws ClassCastException.
        NetworkState networkState = (NetworkState) value;
        // The work counts as constrained when the network is not connected, not validated, or
        // roaming.
        return !networkState.connected || !networkState.validated || !networkState.notRoaming;
    }

    public NetworkNotRoamingController(TrackerContext tracker) {
        super(tracker);
    }
}
