package unnamed;

import java.io.File;

/**
 * The active offline SKU model version of a contract, as active.json names it: its version, the
 * bundle's SHA-256 and the directory its files are in.
 */
public final class InstalledContract {
    public final long contractId;
    public final long version;
    public final String sha256;
    public final File directory;

    public InstalledContract(long contractId, long version, String sha256, File directory) {
        this.contractId = contractId;
        this.version = version;
        this.sha256 = sha256;
        this.directory = directory;
    }
}
