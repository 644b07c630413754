package com.fendavio.infrastructure.server;

import com.fendavio.domain.Server;
import com.fendavio.domain.ServerType;

import java.net.URI;

/**
 * The server of an undefined type (ServerType.UNDEFINED): it has no address, so every URI is
 * empty and a request built on it fails instead of reaching some server.
 */
public class NullServerImpl implements Server.ServerInfo {

    private static final URI EMPTY = URI.create("");

    @Override
    public URI getDocUri() {
        return EMPTY;
    }

    @Override
    public URI getImageUri() {
        return EMPTY;
    }

    @Override
    public URI getProtocolUri() {
        return EMPTY;
    }

    @Override
    public ServerType getServerType() {
        return ServerType.UNDEFINED;
    }

    @Override
    public URI getUpdateUri() {
        return EMPTY;
    }
}
