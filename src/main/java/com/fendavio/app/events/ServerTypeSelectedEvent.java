/*
 * Carries one ServerType, fixed at construction and returned unchanged by its single getter.
 */
package com.fendavio.app.events;

import com.fendavio.domain.ServerType;

public class ServerTypeSelectedEvent {

    private final ServerType mServerType;

    public ServerTypeSelectedEvent(ServerType serverType) {
        mServerType = serverType;
    }

    public ServerType getServerType() {
        return mServerType;
    }
}
