package unnamed;

/**
 * One ONNX file of an installed model bundle as metadata.json describes it: its byte length, its
 * file name in the bundle directory and its SHA-256.
 */
public final class ModelAsset {
    public final long bytes;
    public final String asset;
    public final String sha256;

    public ModelAsset(long bytes, String asset, String sha256) {
        this.bytes = bytes;
        this.asset = asset;
        this.sha256 = sha256;
    }
}
