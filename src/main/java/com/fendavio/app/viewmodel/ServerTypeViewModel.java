/*
 * Represents one ServerType in a selectable list. getName returns the name localised by
 * ServerTypeMapper, and a click posts a ServerTypeSelectedEvent carrying the type on the default
 * EventBus.
 */
package com.fendavio.app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.ServerTypeSelectedEvent;
import com.fendavio.domain.ServerType;
import com.fendavio.domain.ServerTypeMapper;

import org.greenrobot.eventbus.EventBus;

public class ServerTypeViewModel extends BaseObservable implements View.OnClickListener {

    private final ServerType mServerType;
    private final ServerTypeMapper mServerTypeMapper;

    public ServerTypeViewModel(ServerType serverType) {
        mServerType = serverType;
        // Each instance builds its own mapper from the application object.
        mServerTypeMapper = new ServerTypeMapper(FendavioApplication.getSelf());
    }

    public String getName() {
        return mServerTypeMapper.toLocString(mServerType);
    }

    public ServerType getType() {
        return mServerType;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ServerTypeSelectedEvent(mServerType));
    }
}
