package com.fendavio.domain;

/**
 * Holds a single on/off flag, which reads false until setEnabled is called: whether the user has
 * read (accepted) the user manual; isRead/setRead name the same flag.
 */
public class Manual {
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRead() {
        return enabled;
    }

    public void setRead(boolean read) {
        this.enabled = read;
    }

    public static class Properties {
    }
}
