/*
 * Builds a shared CameraSettings preset once, at class load. It sets priority to 4, capture type
 * to still capture, aspect ratio and capture mode to 0, a size selector made from the default
 * ratio strategy and an empty size holder, and the default range.
 */
package unnamed;

public final class DefaultCameraSettings {
    public static final CameraSettings defaults;

    static {
        ImageCaptureMode mode = ImageCaptureMode.STILL_CAPTURE;
        RatioStrategy strategy = RatioStrategy.DEFAULT;
        Integer zero = 0;
        SizeHolder sizes = SizeHolder.EMPTY;
        SizeSelector selector = new SizeSelector(strategy, sizes);
        SettingsBuilder builder = new SettingsBuilder(1);
        OptionKey priorityKey = CaptureKeys.PRIORITY;
        Integer priority = 4;
        MutableOptions options = builder.options;
        options.set(priorityKey, priority);
        options.set(CaptureKeys.CAPTURE_TYPE, mode);
        options.set(OutputKeys.ASPECT_RATIO, zero);
        options.set(OutputKeys.SIZE_SELECTOR, selector);
        options.set(CameraSettings.CAPTURE_MODE, zero);
        options.set(InputKeys.RANGE, RangeSpec.DEFAULT);
        // The mutable options are converted through ImmutableOptions.from before the preset is
        // published.
        defaults = new CameraSettings(ImmutableOptions.from(options));
    }

}
