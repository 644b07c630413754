package unnamed;

/**
 * Posted on the event bus when the user picks the pending update to install (the update screen's
 * button); UpdateInstaller starts the installer for its APK.
 */
public final class UpdateSelectEvent {
    public final ApkFile apk;

    public UpdateSelectEvent(ApkFile apk) {
        this.apk = apk;
    }
}
