/*
 * Immutable option key that pairs a string id and a required value class with an optional camera2
 * CaptureRequest.Key token. Equality and hashing cover all three fields, so equal options can
 * serve as map or set keys.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public CameraOption(String id, Class valueClass, CaptureRequest.Key key) {
        this.id = id;
        if (valueClass != null) {
            this.valueClass = valueClass;
            this.token = key;
            return;
        }
        // A null valueClass is reported through Logger2.fail. The throw null after it raises
        // NullPointerException if fail returns, so no option is ever built without a value class.
        Logger2.fail("Null valueClass");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        Object token;
        Object otherToken;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraOption)) {
            return false;
        }
        CameraOption cameraOption = (CameraOption) obj;
        // token may be null, so two tokens match when they are the same reference (including both
        // null) or when this token's equals accepts the other.
        if (this.id.equals(cameraOption.id) && this.valueClass.equals(cameraOption.valueClass) && ((token = this.token) == (otherToken = cameraOption.token) || (token != null && token.equals(otherToken)))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = ((this.id.hashCode() ^ 1000003) * 1000003 ^ this.valueClass.hashCode()) * 1000003;
        Object token = this.token;
        return (token == null ? 0 : token.hashCode()) ^ hash;
    }

    @Override
    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
