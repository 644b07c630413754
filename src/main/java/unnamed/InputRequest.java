/*
 * Value object that pairs an image with its frame information, with equality, hashing and a
 * readable string built from both parts.
 */
package unnamed;

public final class InputRequest {
    public final ImageHandle image;
    public final FrameInfo frameInfo;
    public InputRequest(ImageHandle image, FrameInfo infoService) {
        this.image = image;
        this.frameInfo = infoService;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InputRequest)) {
                return false;
            }

            // The image is compared by reference, unlike frameInfo, so two requests holding
            // distinct but equal image objects are not equal.
            if (this.image != ((InputRequest) obj).image) {
                return false;
            }

            if (this.frameInfo.equals(((InputRequest) obj).frameInfo)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines both parts as 31 times the image hash plus the frameInfo hash. A null image or
        // frameInfo throws NullPointerException here.
        int result = this.image.hashCode();
        result = result * 31 + this.frameInfo.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "InputRequest(image=" + this.image + ", frameInfo=" + this.frameInfo + ")";
    }
}
