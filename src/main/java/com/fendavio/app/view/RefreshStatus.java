package com.fendavio.app.view;

/**
 * Specified status for the refresh process.
 */
public enum RefreshStatus {
    /**
     * Two values; the ordinals are FALSE = 0 and TRUE = 1.
     */
    FALSE,
    TRUE
}
