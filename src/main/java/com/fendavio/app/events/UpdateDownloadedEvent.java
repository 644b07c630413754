package com.fendavio.app.events;

import com.fendavio.dao.Update;

/**
 * Event sent when an update is downloaded.
 *
 */
public class UpdateDownloadedEvent {

    /**
     * The downloaded update, kept as the reference passed in.
     */
    private Update mUpdate;

    public UpdateDownloadedEvent(Update update) {
        mUpdate = update;
    }

    public Update getUpdate() {
        return mUpdate;
    }

}
