package com.fendavio.app.events;

import com.fendavio.dao.Update;

/**
 * Event sent when downloading an update failed.
 *
 */
public class UpdateDownloadFailedEvent {

    /**
     * The update whose download failed, kept as the reference passed in.
     */
    private Update mUpdate;

    public UpdateDownloadFailedEvent(Update update) {
        mUpdate = update;
    }

    public Update getUpdate() {
        return mUpdate;
    }
    
}
