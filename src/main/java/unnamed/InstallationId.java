/*
 * Immutable pair of an installation id and an auth token with value equality. equals and hashCode
 * both use the two fields: equality goes through Objects2.equals, and a null field hashes as 0.
 * toString prints both fields, token included.
 */
package unnamed;

public final class InstallationId {
    public InstallationId( String fid,  String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    public final String fid;
    public final String authToken;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InstallationId)) {
            return false;
        } else {
            InstallationId that = (InstallationId)other;
            if (!Objects2.equals(this.fid, that.fid)) {
                return false;
            } else if (!Objects2.equals(this.authToken, that.authToken)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.fid == null ? 0 : this.fid.hashCode();
        // For example, fid hash 1 and token hash 2 give 1 * 31 + 2 = 33.
        return result * 31 + (this.authToken == null ? 0 : this.authToken.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FirebaseInstallationId(fid=");
        builder.append(this.fid);
        builder.append(", authToken=");
        builder.append(this.authToken);
        builder.append(')');
        return builder.toString();
    }

}
