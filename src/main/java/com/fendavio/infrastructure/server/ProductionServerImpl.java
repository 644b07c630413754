package com.fendavio.infrastructure.server;

import com.fendavio.domain.Server;
import com.fendavio.domain.ServerType;

import java.net.URI;

/**
 * The release server (ServerType.RELEASE), the one ServerRepository picks when nothing else is
 * stored. No host is written into the app: every server impl reads its base address from the
 * system property {@link #ADDRESS_SETTING}, which defaults to {@link #DEFAULT_ADDRESS}, the stub
 * server on this machine (stubs/server). The protocol endpoints hang off the base, images off
 * "img", the self-update listing off "updates"; the manual page resolves against the base.
 */
public class ProductionServerImpl implements Server.ServerInfo {

    /**
     * The one setting that names the server's base address, e.g. -Dfendavio.server.url=http://127.0.0.1:8080/
     */
    public static final String ADDRESS_SETTING = "fendavio.server.url";

    public static final String DEFAULT_ADDRESS = "http://127.0.0.1:8080/";

    /**
     * The base address from {@link #ADDRESS_SETTING}, always ending in '/' so that relative names
     * resolve below it.
     */
    public static URI baseUri() {
        String address = System.getProperty(ADDRESS_SETTING, DEFAULT_ADDRESS);
        return URI.create(address.endsWith("/") ? address : address + "/");
    }

    @Override
    public URI getDocUri() {
        return baseUri();
    }

    @Override
    public URI getImageUri() {
        return baseUri().resolve("img");
    }

    @Override
    public URI getProtocolUri() {
        return baseUri();
    }

    @Override
    public ServerType getServerType() {
        return ServerType.RELEASE;
    }

    @Override
    public URI getUpdateUri() {
        return baseUri().resolve("updates");
    }
}
