package com.fendavio.infrastructure.server;

import com.fendavio.domain.Server;
import com.fendavio.domain.ServerType;

import java.net.URI;

/**
 * The debug server (ServerType.DEBUG), chosen in the settings' server-type list.
 * Its base address is the one server setting, read as ProductionServerImpl reads it
 * ({@link ProductionServerImpl#ADDRESS_SETTING}).
 */
public class DevelopmentServerImpl implements Server.ServerInfo {

    @Override
    public URI getDocUri() {
        return ProductionServerImpl.baseUri();
    }

    @Override
    public URI getImageUri() {
        return ProductionServerImpl.baseUri().resolve("img");
    }

    @Override
    public URI getProtocolUri() {
        return ProductionServerImpl.baseUri();
    }

    @Override
    public ServerType getServerType() {
        return ServerType.DEBUG;
    }

    @Override
    public URI getUpdateUri() {
        return ProductionServerImpl.baseUri().resolve("updates");
    }
}
