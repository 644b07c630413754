package com.fendavio.infrastructure.protocol;

/**
 * The current app version the server publishes; "current" stands for no pinned version.
 */
public class VersionView {

    private String fendavio;

    public String getFendavio() {
        return fendavio;
    }
}
