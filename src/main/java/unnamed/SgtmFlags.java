/*
 * Holds one boolean flag from the shared registry, defaulting to false.
 */
package unnamed;

public final class SgtmFlags {
    public static final Flag sgtmUploadOnBackgroundFlag = FlagRegistry.shared.createBoolean("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
