/*
 * Drives a manual acceptance screen: accept is enabled once the manual is read, the device is
 * offline, or the user has scrolled to the bottom. Accepting marks the manual read, saves it
 * through ManualService and posts an event.
 */
package com.fendavio.app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.ManualReadEvent;
import com.fendavio.domain.Manual;
import com.fendavio.domain.services.DeviceService;
import com.fendavio.domain.services.ManualService;

import org.greenrobot.eventbus.EventBus;

public class ManualViewModel extends BaseObservable {

    private final Manual mManual;
    /**
     * Set by onBottomReached and never reset for this instance.
     */
    private boolean isLicenseEndReached = false;
    private DeviceService mDeviceService = FendavioApplication.getSelf().getServices()
            .getDeviceService();
    private ManualService mManualService = FendavioApplication.getSelf().getServices()
            .getManualService();

    public ManualViewModel(Manual manual) {
        this.mManual = manual;
    }


    @Bindable
    public boolean getIsAcceptEnabled() {
        return mManual.isRead() || !mDeviceService.hasNetworkConnection() || isLicenseEndReached;
    }

    public String getManualUrl() {
        return mManualService.getManualUrl();
    }

    public void onBottomReached(View view) {
        isLicenseEndReached = true;
        // Makes bound views re-read getIsAcceptEnabled, which now returns true.
        notifyPropertyChanged(13);
    }

    public void onClickAccept(View view) {
        // Order matters: the flag is set before update so the saved manual is marked read.
        mManual.setRead(true);
        mManualService.update(mManual);
        EventBus.getDefault().post(new ManualReadEvent());
    }
}
