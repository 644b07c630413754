package com.fendavio.app.events;

/**
 * Command sent when a sync should be started.
 */
public class SyncCommand {

    /**
     * No payload; posting the command itself requests the sync.
     */
    public SyncCommand() {
    }

}
