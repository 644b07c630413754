/*
 * Wraps the ServerInfo given to the constructor and forwards each getter to it unchanged, exposing
 * the document, image, protocol and update URIs and the server type; a null ServerInfo makes every
 * getter throw NullPointerException.
 */
package com.fendavio.domain;

import java.net.URI;

public class Server {

    ServerInfo serverInfo;

    public Server(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public URI getDocUri2() { return serverInfo.getDocUri(); }

    public URI getImageUri2() { return serverInfo.getImageUri(); }

    public URI getProtocolUri2() { return serverInfo.getProtocolUri(); }

    public ServerType getServerType2() { return serverInfo.getServerType(); }

    public URI getUpdateUri2() { return serverInfo.getUpdateUri(); }

    public interface ServerInfo {
        URI getDocUri();

        URI getImageUri();

        URI getProtocolUri();

        ServerType getServerType();

        URI getUpdateUri();
    }

    public static class Properties{}
}
