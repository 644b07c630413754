/*
 * Supplies device details for data binding: database version text, technical info guarded by the
 * phone-state permission, and a list of server types with the index of the one in use. When the
 * permission is missing, getTechInfo asks for it and returns an empty string, and a later grant
 * notifies bound views so the value is read again. The purge button is forwarded as an EventBus
 * event.
 */
package com.fendavio.app.viewmodel;

import android.Manifest;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.PermissionProvider;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.events.PurgeRequestedEvent;
import com.fendavio.dao.Device;
import com.fendavio.domain.ServerType;
import com.fendavio.domain.services.DeviceService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class DeviceViewModel extends BaseObservable {

    private final DeviceService mDeviceService = FendavioApplication.getSelf().getServices()
            .getDeviceService();
    private final PermissionProvider mPermissionProvider;
    private final Device mDevice;
    private final ItemBinder<ServerTypeViewModel> mServerTypeItemBinder;

    @Bindable
    public ObservableArrayList<ServerTypeViewModel> serverTypes = new ObservableArrayList<>();

    public DeviceViewModel(PermissionProvider permissionProvider, Device device,
                           ItemBinder<ServerTypeViewModel> serverTypes) {
        this.mPermissionProvider = permissionProvider;
        this.mDevice = device;
        mServerTypeItemBinder = serverTypes;

        // Order matters: getSelected returns positions in this list, so DEBUG is 0 and RELEASE is
        // 1.
        this.serverTypes.add(new ServerTypeViewModel(ServerType.DEBUG));
        this.serverTypes.add(new ServerTypeViewModel(ServerType.RELEASE));
    }

    public String getDbVersion() {
        // With a database version of 5 this yields "(File: v.5, Schema: v.93)".
        return String.format("(File: v.%d, Schema: v.%d)", mDevice.getDatabaseVersion(),
                93);
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    @Bindable
    public String getTechInfo() {
        if (mPermissionProvider.isGranted(
                Manifest.permission.READ_PHONE_STATE)) {
            return mDeviceService.getTechInfo();
        } else {
            // Each call made while the permission is missing starts a new request; a denial is
            // filtered out and changes nothing.
            mPermissionProvider
                    .request(
                            Manifest.permission.READ_PHONE_STATE)
                    .filter(dummy -> dummy)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dummy ->
                            DeviceViewModel.this.notifyPropertyChanged(31));
            // Empty until the grant triggers the notification and a second read.
            return "";
        }
    }

    public int getSelected() {
        ServerType serverType = mDeviceService.getCurrentServer().getType();
        // Falls back to 0 when the current server type matches no entry.
        int selected = 0;
        int index = 0;
        for (ServerTypeViewModel serverTypeViewModel : serverTypes) {
            if (serverTypeViewModel.getType() == serverType) {
                selected = index;
                break;
            }
            index++;
        }
        return selected;
    }

    public ItemBinder<ServerTypeViewModel> getServerTypeItemBinder() {
        return mServerTypeItemBinder;
    }

    public void onPurgeClick(View view) {
        EventBus.getDefault().post(new PurgeRequestedEvent());
    }
}
