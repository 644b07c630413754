/*
 * Wraps one server info and reads its type and each of its addresses from it on every call.
 * ServerClient takes its Retrofit base URL from getProtocolUri.
 */
package unnamed;

import com.fendavio.domain.Server;
import com.fendavio.domain.ServerType;

import java.net.URI;

/**
 * The server that ServerRepository hands out: the chosen server impl and its addresses.
 */
public final class ServerEntity {
    public final Server.ServerInfo server;

    public ServerEntity(Server.ServerInfo server) {
        this.server = server;
    }

    public ServerType getType() {
        return server.getServerType();
    }

    public URI getProtocolUri() {
        return server.getProtocolUri();
    }

    public URI getImageUri() {
        return server.getImageUri();
    }

    public URI getDocUri() {
        return server.getDocUri();
    }

    public URI getUpdateUri() {
        return server.getUpdateUri();
    }
}
