/*
 * Value key for a dependency between a work node, its prerequisite and a work UUID. equals and
 * hashCode use all three fields, so two distinct keys match only when every field is equal; a null
 * field makes either method throw.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class DependencyKey {
    public final WorkNode first;
    public final WorkNode second;
    public final UUID workId;

    public DependencyKey(WorkNode work, WorkNode prerequisite, UUID workId) {
        this.first = work;
        this.second = prerequisite;
        this.workId = workId;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof DependencyKey) {
            DependencyKey otherDependencyKey = (DependencyKey) other;
            return first.equals(otherDependencyKey.first) && second.equals(otherDependencyKey.second) && workId.equals(otherDependencyKey.workId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Each field hash is XORed in and then multiplied by 1000003, so swapping first and second
        // changes the result; int overflow simply wraps.
        int hash = ((first.hashCode() ^ 1000003) * 1000003 ^ second.hashCode()) * 1000003;
        return (workId.hashCode() ^ hash) * 1000003;
    }

    public String toString() {
        return TextUtils.join(" -> ", first);
    }
}
