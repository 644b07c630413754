/*
 * Presents one Update in a list: getVersionStr gives its version string and getBuildType its build
 * type. A click posts an UpdateSelectedEvent carrying the update on the default EventBus.
 */
package com.fendavio.app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.fendavio.app.events.UpdateSelectedEvent;
import com.fendavio.dao.Update;

import org.greenrobot.eventbus.EventBus;

public class UpdateViewModel extends BaseObservable {

    private final Update mUpdate;

    public UpdateViewModel(Update update) {
        mUpdate = update;
    }

    public void onClickUpdate(View view) {
        EventBus.getDefault().post(new UpdateSelectedEvent(mUpdate));
    }

    public String getVersionStr() {
        // Reads the value of the update's version object.
        return mUpdate.getVersion().getValue();
    }

    public String getBuildType() {
        return mUpdate.getBuildType();
    }
}
