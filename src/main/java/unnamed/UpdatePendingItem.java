package unnamed;

import android.view.View;

import androidx.databinding.BaseObservable;

import org.greenrobot.eventbus.EventBus;

/**
 * The pending update as the update screen (layout update_pending) shows it: its version, its build
 * type and an install button, whose click posts an UpdateSelectEvent carrying the APK.
 */
public final class UpdatePendingItem extends BaseObservable {

    private final ApkFile apk;

    public UpdatePendingItem(ApkFile apk) {
        this.apk = apk;
    }

    public void onClickUpdate(View view) {
        EventBus.getDefault().post(new UpdateSelectEvent(apk));
    }

    /**
     * Text form of the APK's version, e.g. "1.2.3".
     */
    public String getVersionStr() {
        return apk.version.getValue();
    }

    public String getBuildType() {
        return apk.buildType;
    }
}
