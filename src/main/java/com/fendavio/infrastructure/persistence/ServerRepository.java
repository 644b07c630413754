package com.fendavio.infrastructure.persistence;

import com.fendavio.domain.Server;
import com.fendavio.domain.ServerType;
import com.fendavio.infrastructure.Preferences;
import com.fendavio.infrastructure.server.DevelopmentServerImpl;
import com.fendavio.infrastructure.server.NullServerImpl;
import com.fendavio.infrastructure.server.ProductionServerImpl;
import com.fendavio.infrastructure.server.TestServerImpl;

import unnamed.ServerEntity;

/**
 * The server specifications repository.
 * Provides the wrapped methods the server connection settings.
 */
public class ServerRepository {

    private final Preferences mPreferences;

    public ServerRepository(Preferences preferences) {
        this.mPreferences = preferences;
    }

    private Server.ServerInfo getServerImpl(ServerType serverType) {
        // The server types of ordinals 1, 2 and 3 select the development, production and test servers
        switch (serverType.ordinal()) {
            // Ordinals other than 1 to 3 fall back to NullServerImpl, so reordering the ServerType
            // constants changes which server is chosen.
            case 1:
                return new DevelopmentServerImpl();
            case 2:
                return new ProductionServerImpl();
            case 3:
                return new TestServerImpl();
            default:
                return new NullServerImpl();
        }
    }

    /**
     * Always RELEASE, so the default server is whatever RELEASE's ordinal maps to above.
     */
    private ServerType getServerTypeByKey() {
        return ServerType.RELEASE;
    }

    public ServerEntity getByType(ServerType serverType) {
        return new ServerEntity(getServerImpl(serverType));
    }

    public ServerEntity getCurrent() {
        // When nothing is stored, the default server's type value is used.
        int type = mPreferences.getInt("release.server.type", getDefault().server.getServerType().toInt());
        ServerType serverType = ServerType.fromInt(type);
        // A stored value with no ServerType of that value maps to UNDEFINED instead of failing.
        return new ServerEntity(getServerImpl(serverType == null ? ServerType.UNDEFINED : serverType));
    }

    public ServerEntity getDefault() {
        return new ServerEntity(getServerImpl(getServerTypeByKey()));
    }

    public void update(ServerType serverType) {
        // Stores the type's value, not its ordinal, matching the lookup in getCurrent.
        mPreferences.putInt("release.server.type", serverType.toInt());
    }
}
