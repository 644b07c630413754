package com.fendavio.app.view;

/**
 * Specifies the peek setting.
 */
public enum Peek {
    /**
     * Three states; NONE is a separate value from OFF.
     */
    NONE,

    ON,

    OFF
}
