package com.fendavio.domain;

/**
 * Holds a single on/off flag, which reads false until setEnabled is called.
 */
public class Manual {
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static class Properties {
    }
}
