package com.fendavio.app.events;

import com.fendavio.dao.Update;

/**
 * Event sent when an update has been discovered.
 *
 */
public class UpdateFoundEvent {

    /**
     * The discovered update; final, so it cannot change after posting.
     */
    private final Update mUpdate;

    public UpdateFoundEvent(Update update) {
        mUpdate = update;
    }

    public Update getUpdate() {
        return mUpdate;
    }

}
