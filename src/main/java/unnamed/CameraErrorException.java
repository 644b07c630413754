/*
 * Graph state named GRAPH_ERROR that carries a camera error code and a retry flag; toString
 * renders the code through CameraErrors.describe.
 */
package unnamed;

public final class CameraErrorException extends GraphState {
    public final int cameraError;

    public final boolean willAttemptRetry;

    public CameraErrorException(int cameraError, boolean willAttemptRetry) {
        super("GRAPH_ERROR");
        this.cameraError = cameraError;
        this.willAttemptRetry = willAttemptRetry;
    }

    @Override
    public final String toString() {
        return this.name + "(cameraError=" + CameraErrors.describe(this.cameraError) + ", willAttemptRetry=" + this.willAttemptRetry + ')';
    }
}
