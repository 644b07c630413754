/*
 * Identifies one or more cameras by their ID list plus an optional CompatId, with value equality
 * and hashing over both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class CameraIdentifier {
    public final ArrayList cameraIds;
    public final CompatId compatId;

    public CameraIdentifier(ArrayList arrayList, CompatId compatId) {
        this.cameraIds = arrayList;
        this.compatId = compatId;
        // The check runs after the fields are set, but an empty list still throws before the
        // object is returned.
        Checks.checkArgument("Camera ID set cannot be empty.", !arrayList.isEmpty());
    }

    public final String getInternalId() {
        // Fails for identifiers that group several cameras, so callers must only ask for a
        // single-camera identifier.
        Checks.checkState("getInternalId() is only available for single-camera identifiers.", this.cameraIds.size() == 1);
        return (String) CollectionUtils.first(this.cameraIds);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraIdentifier)) {
            return false;
        }
        CameraIdentifier cameraIdentifier = (CameraIdentifier) obj;
        // The ArrayList equality depends on order, so the same IDs in another order do not compare
        // equal.
        return this.cameraIds.equals(cameraIdentifier.cameraIds) && Objects2.equal(this.compatId, cameraIdentifier.compatId);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier, and a null compatId adds 0.
        int iHashCode = this.cameraIds.hashCode() * 31;
        CompatId compatId = this.compatId;
        return iHashCode + (compatId != null ? compatId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraIdentifier{cameraIds=");
        sb.append(CollectionUtils.joinToString(this.cameraIds, ",", null, null, null, 62));
        CompatId compatId = this.compatId;
        // The compatId part is left out entirely when it is null.
        return StringBuilders.appendAndBuild(sb, compatId != null ? ", compatId=" + compatId : "", '}');
    }
}
