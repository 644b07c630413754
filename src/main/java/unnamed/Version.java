/*
 * Immutable major, minor and patch triple with value equality over all three parts, a 31-based
 * hash combining them in order, and toString joining them with dots, e.g. 1.2.3.
 */
package unnamed;

public final class Version {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Version)) {
            return false;
        } else {
            Version that = (Version)other;
            // Parts are compared in order, and the first difference ends the check.
            if (this.major != that.major) {
                return false;
            } else if (this.minor != that.minor) {
                return false;
            } else {
                return this.patch == that.patch;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, 1.2.3 hashes to (1 * 31 + 2) * 31 + 3 = 1026.
        int result = Integer.hashCode(this.major);
        result = result * 31 + Integer.hashCode(this.minor);
        return result * 31 + Integer.hashCode(this.patch);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.major);
        builder.append('.');
        builder.append(this.minor);
        builder.append('.');
        builder.append(this.patch);
        return builder.toString();
    }

}
