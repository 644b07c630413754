/*
 * Immutable value holding a mode, a region list and a lock flag each for ae, af and awb, plus a
 * flash mode; any field may be null. equals compares all ten fields through EdgeShape.areEqual,
 * hashCode folds the same ten into one int, and toString prints them in declaration order.
 */
package unnamed;

import java.util.List;

public final class State3A {
    public final AeMode aeMode;
    public final AfMode afMode;
    public final AwbMode awbMode;
    public final FlashMode flashMode;
    public final List aeRegions;
    public final List afRegions;
    public final List awbRegions;
    /**
     * null is a distinct state from false here: in equals through areEqual, and in hashCode, where
     * null contributes 0 while Boolean.FALSE hashes to 1237.
     */
    public final Boolean aeLock;
    public final Boolean afLock;
    public final Boolean awbLock;

    /**
     * References are stored as given; the lists are not copied, so later changes to a caller's
     * list show through this object.
     */
    public State3A(AeMode aeMode, AfMode afMode, AwbMode awbMode, FlashMode flashMode, List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.flashMode = flashMode;
        this.aeRegions = aeRegions;
        this.afRegions = afRegions;
        this.awbRegions = awbRegions;
        this.aeLock = aeLock;
        this.afLock = afLock;
        this.awbLock = awbLock;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null. Fields are compared in declaration order, and the
        // first mismatch returns false.
        if (!(other instanceof State3A)) {
            return false;
        }
        State3A state3A = (State3A) other;
        if (!EdgeShape.areEqual(aeMode, state3A.aeMode)) {
            return false;
        }
        if (!EdgeShape.areEqual(afMode, state3A.afMode)) {
            return false;
        }
        if (!EdgeShape.areEqual(awbMode, state3A.awbMode)) {
            return false;
        }
        if (!EdgeShape.areEqual(flashMode, state3A.flashMode)) {
            return false;
        }
        if (!EdgeShape.areEqual(aeRegions, state3A.aeRegions)) {
            return false;
        }
        if (!EdgeShape.areEqual(afRegions, state3A.afRegions)) {
            return false;
        }
        if (!EdgeShape.areEqual(awbRegions, state3A.awbRegions)) {
            return false;
        }
        if (!EdgeShape.areEqual(aeLock, state3A.aeLock)) {
            return false;
        }
        if (!EdgeShape.areEqual(afLock, state3A.afLock)) {
            return false;
        }
        if (!EdgeShape.areEqual(awbLock, state3A.awbLock)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31, except
        // the last field, which is added with no final multiply; a null field adds 0. For example,
        // with only aeMode set to value 2, the result is 2 times 31 to the ninth power, wrapping
        // on int overflow.
        int awbLockHash = 0;
        AeMode aeMode = this.aeMode;
        // Modes hash by their value field, not by their own hashCode, so two mode objects with the
        // same value hash alike.
        int result = (aeMode == null ? 0 : Integer.hashCode(aeMode.value)) * 31;
        AfMode afMode = this.afMode;
        result = (result + (afMode == null ? 0 : Integer.hashCode(afMode.value))) * 31;
        AwbMode awbMode = this.awbMode;
        result = (result + (awbMode == null ? 0 : Integer.hashCode(awbMode.value))) * 31;
        FlashMode flashMode = this.flashMode;
        result = (result + (flashMode == null ? 0 : Integer.hashCode(flashMode.value))) * 31;
        List list = this.aeRegions;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        list = this.afRegions;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        list = this.awbRegions;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        Boolean bool = this.aeLock;
        result = (result + (bool == null ? 0 : bool.hashCode())) * 31;
        bool = this.afLock;
        result = (result + (bool == null ? 0 : bool.hashCode())) * 31;
        bool = this.awbLock;
        if (bool != null) {
            awbLockHash = bool.hashCode();
        }
        return result + awbLockHash;
    }

    @Override
    public final String toString() {
        // null fields print as the text null through StringBuilder.append.
        StringBuilder stringBuilder = new StringBuilder("State3A(aeMode=");
        stringBuilder.append(this.aeMode);
        stringBuilder.append(", afMode=");
        stringBuilder.append(this.afMode);
        stringBuilder.append(", awbMode=");
        stringBuilder.append(this.awbMode);
        stringBuilder.append(", flashMode=");
        stringBuilder.append(this.flashMode);
        stringBuilder.append(", aeRegions=");
        stringBuilder.append(this.aeRegions);
        stringBuilder.append(", afRegions=");
        stringBuilder.append(this.afRegions);
        stringBuilder.append(", awbRegions=");
        stringBuilder.append(this.awbRegions);
        stringBuilder.append(", aeLock=");
        stringBuilder.append(this.aeLock);
        stringBuilder.append(", afLock=");
        stringBuilder.append(this.afLock);
        stringBuilder.append(", awbLock=");
        stringBuilder.append(this.awbLock);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
