package com.fendavio.app.view;

/**
 * Layout manager and arrangements of components.
 */
public enum Arrangement {
    /**
     * Each base arrangement has a matching _WRAP variant.
     */
    LINEAR,
    LINEAR_WRAP,
    LINEAR_HORIZONTAL,
    LINEAR_HORIZONTAL_WRAP,
    GRID2,
    GRID2_WRAP,
    GRIDN,
    GRIDN_WRAP
}
