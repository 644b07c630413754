package unnamed;

/**
 * What the camera screen warns about on a shelf photo, in the order CameraActivity maps to its
 * messages: the phone moving, a too dark or overexposed picture, blur, and a tilted shelf.
 */
public enum QualityIssue {
    MOTION,
    TOO_DARK,
    OVEREXPOSED,
    BLUR,
    SHELF_ANGLE
}
