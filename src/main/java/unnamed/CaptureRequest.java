package unnamed;

import com.fendavio.infrastructure.protocol.MediaCategory;

/**
 * A photo of a report for the camera to take (ReportPhotoManager.launchCameraCapture): the
 * report's guid, the photo's category, the file the camera writes and the photo's name.
 */
public final class CaptureRequest {
    public final String reportGuid;
    public final MediaCategory category;
    public final String path;
    public final String name;

    public CaptureRequest(String reportGuid, MediaCategory category, String path, String name) {
        this.reportGuid = reportGuid;
        this.category = category;
        this.path = path;
        this.name = name;
    }
}
